/*
 * Binds the bonus item layout: a LinearLayout root holding a card-type icon, an amount TextView
 * and a card-type label. Inflation goes through bind, which finds the three children in that
 * order. bind either returns a fully populated object or throws an exception that names the first
 * missing view.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutItemBonusBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind's cast fails for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardType;

  private LayoutItemBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType,
      @NonNull TextView tvAmount, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.tvAmount = tvAmount;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this layout's root is returned; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      // For example, if ivCardType is found but tvAmount is not, id is R.id.tvAmount at the break,
      // tvCardType is never searched, and the message ends in id/tvAmount.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      return new LayoutItemBonusBinding((LinearLayout) rootView, ivCardType, tvAmount, tvCardType);
    }
    // id holds the ID of the failed lookup, so the name points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_player_seasons layout, exposing three TextViews under a ConstraintLayout root.
 * bind looks them up in the order tvCurrentValue, tvLastValue, tvTitle and throws a
 * NullPointerException naming the first one not found. Otherwise it returns an instance whose
 * fields are all non-null. The inflate overloads inflate the layout and then call bind.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemPlayerSeasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvLastValue;

  @NonNull
  public final TextView tvTitle;

  private ItemPlayerSeasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvLastValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCurrentValue = tvCurrentValue;
    this.tvLastValue = tvLastValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes are not resolved against a container, and the root is
   * not attached.
   */
  @NonNull
  public static ItemPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, since the inflater is told not to attach. A true
   * attachToParent then calls addView on parent, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSeasonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvLastValue;
      TextView tvLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException, not with the missing-view message.
      return new ItemPlayerSeasonsBinding((ConstraintLayout) rootView, tvCurrentValue, tvLastValue,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_topup layout, whose root is a LinearLayout holding three required text views.
 * inflate builds the layout and hands the root to bind. bind looks up the text views by ID, reuses
 * the root itself as viewContainer, and throws if any text view is missing.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvEnterAmount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ItemTopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvEnterAmount, @NonNull TextView tvPrice,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.tvCoinAmount = tvCoinAmount;
    this.tvEnterAmount = tvEnterAmount;
    this.tvPrice = tvPrice;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvEnterAmount;
      TextView tvEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Cast instead of looked up, so it cannot be null; a root that is not a LinearLayout fails
      // here with ClassCastException after all three text views were found.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ItemTopupBinding((LinearLayout) rootView, tvCoinAmount, tvEnterAmount, tvPrice,
          viewContainer);
    }
    // Reports the first missing ID in the order tvCoinAmount, tvEnterAmount, tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

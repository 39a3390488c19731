/*
 * Binds the item_entry_fee layout's views to typed fields: a premium icon, a fee text and an inner
 * container. inflate builds the layout from XML and passes its root to bind. bind checks all three
 * children, stops at the first missing one, and returns a holder whose root is the layout's top
 * ConstraintLayout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemEntryFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvFee;

  /**
   * Found by its own ID under the root, so it is a separate view from rootView, not an alias for
   * it.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemEntryFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPremium,
      @NonNull TextView tvFee, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.tvFee = tvFee;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_* attributes are dropped until a container adds
    // the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so bind gets the item root itself. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_entry_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryFeeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ItemEntryFeeBinding((ConstraintLayout) rootView, ivPremium, tvFee, viewContainer);
    }
    // For example, if ivPremium and tvFee are found but viewContainer is not, id still holds
    // R.id.viewContainer, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

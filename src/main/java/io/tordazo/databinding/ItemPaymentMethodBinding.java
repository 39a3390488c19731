/*
 * Binds the item_payment_method layout, exposing two TextViews and the nested viewBonus
 * ConstraintLayout. The root itself is reachable under both getRoot and viewContainer. bind finds
 * the three children in order and throws a NullPointerException with the resource name of the
 * first missing id. The inflate overloads inflate the layout and call bind.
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

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvMethodType;

  @NonNull
  public final ConstraintLayout viewBonus;

  /**
   * Not looked up: bind sets it to the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBonus,
      @NonNull TextView tvMethodType, @NonNull ConstraintLayout viewBonus,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.tvBonus = tvBonus;
    this.tvMethodType = tvMethodType;
    this.viewBonus = viewBonus;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvMethodType;
      TextView tvMethodType = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodType == null) {
        break missingId;
      }

      // viewBonus is a nested ConstraintLayout found by id, distinct from the root. The lookup's
      // result type is inferred from the assignment, so a view of another type under this id fails
      // with a ClassCastException.
      id = R.id.viewBonus;
      ConstraintLayout viewBonus = ViewBindings.findChildViewById(rootView, id);
      if (viewBonus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, tvBonus, tvMethodType,
          viewBonus, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

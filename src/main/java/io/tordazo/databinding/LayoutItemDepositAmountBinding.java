/*
 * Binds a deposit row made of two DepositAmountItemView children, left and right, inside a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the left view and then the
 * right one, and throws if either is absent. A returned object therefore always holds both custom
 * views.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.DepositAmountItemView;

public final class LayoutItemDepositAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DepositAmountItemView itemDepositAmountLeft;

  @NonNull
  public final DepositAmountItemView itemDepositAmountRight;

  private LayoutItemDepositAmountBinding(@NonNull LinearLayout rootView,
      @NonNull DepositAmountItemView itemDepositAmountLeft,
      @NonNull DepositAmountItemView itemDepositAmountRight) {
    this.rootView = rootView;
    this.itemDepositAmountLeft = itemDepositAmountLeft;
    this.itemDepositAmountRight = itemDepositAmountRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDepositAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; attaching is done by hand below, and a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_item_deposit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDepositAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Left is checked first, so a layout missing both views reports itemDepositAmountLeft.
      id = R.id.itemDepositAmountLeft;
      DepositAmountItemView itemDepositAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositAmountLeft == null) {
        break missingId;
      }

      id = R.id.itemDepositAmountRight;
      DepositAmountItemView itemDepositAmountRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositAmountRight == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the children are passed in left-then-right
      // order to match the constructor's parameters.
      return new LayoutItemDepositAmountBinding((LinearLayout) rootView, itemDepositAmountLeft,
          itemDepositAmountRight);
    }
    // Builds the error message from the ID of the failed lookup, not from a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

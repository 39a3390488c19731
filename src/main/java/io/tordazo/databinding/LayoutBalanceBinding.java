/*
 * Binds the balance layout to typed fields. inflate builds the view tree from
 * R.layout.layout_balance and passes its root to bind. bind looks up backButton, tvBalance and
 * tvTitleAmount by id, in that order, and builds the binding only when all three exist. backButton
 * is held as a plain View, so no widget type is assumed for it.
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

/**
 * Holds the views of R.layout.layout_balance. bind either fills every field or throws,
 * so a built instance never has a null field.
 */
public final class LayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitleAmount;

  private LayoutBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
      @NonNull TextView tvBalance, @NonNull TextView tvTitleAmount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvBalance = tvBalance;
    this.tvTitleAmount = tvTitleAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the search, so only one id is reported even when several are
    // absent. A layout lacking both tvBalance and tvTitleAmount names only tvBalance.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBalanceBinding((ConstraintLayout) rootView, backButton, tvBalance,
          tvTitleAmount);
    }
    // getResourceName turns the failing id into its full resource name, in the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

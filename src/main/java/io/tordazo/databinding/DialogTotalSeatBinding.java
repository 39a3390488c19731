/*
 * Binds the total-seat dialog layout, a ConstraintLayout that holds a seat list, a total-seat text
 * and a divider. Both inflate overloads delegate to bind, which resolves the three children in
 * that order and throws a NullPointerException naming the first one missing.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogTotalSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView tvTotalSeat;

  @NonNull
  public final View viewLine;

  private DialogTotalSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSeat, @NonNull TextView tvTotalSeat, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvSeat = rvSeat;
    this.tvTotalSeat = tvTotalSeat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_total_seat, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalSeatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id pointing at
    // the missing view, and later lookups do not run.
    missingId: {
      id = R.id.rvSeat;
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.tvTotalSeat;
      TextView tvTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeat == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other type throws here.
      return new DialogTotalSeatBinding((ConstraintLayout) rootView, rvSeat, tvTotalSeat,
          viewLine);
    }
    // For example, if rvSeat exists but tvTotalSeat does not, id is R.id.tvTotalSeat and the
    // message names it, so viewLine is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the seat item layout's views: a LinearLayout root, a seat ImageView and a
 * seats TextView. inflate creates the layout and passes it to bind. bind checks iv_seat first and
 * tvSeats second, and throws as soon as one of them is absent. The root doubles as viewContainer.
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

public final class ItemSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final LinearLayout viewContainer;

  private ItemSeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSeat,
      @NonNull TextView tvSeats, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.ivSeat = ivSeat;
    this.tvSeats = tvSeats;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attaching happens below only when requested, and
    // a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup, so on a break id names the missing view. If both
    // views are missing, the message names iv_seat because it is checked first.
    missingId: {
      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      // viewContainer is the root cast to LinearLayout, not a separate child. A root of any other
      // type throws ClassCastException.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ItemSeatBinding((LinearLayout) rootView, ivSeat, tvSeats, viewContainer);
    }
    // Builds the NullPointerException message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

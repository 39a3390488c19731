/*
 * Binds a ConstraintLayout panel with three TextViews: inflate creates the views from the layout
 * resource and bind looks up btnDeposit, tvPlayForRupees and tvPlayRupeeDes by id, in that order,
 * returning a holder only when all are present.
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

public final class LayoutPlayForRupeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeposit;

  @NonNull
  public final TextView tvPlayForRupees;

  @NonNull
  public final TextView tvPlayRupeeDes;

  private LayoutPlayForRupeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeposit, @NonNull TextView tvPlayForRupees,
      @NonNull TextView tvPlayRupeeDes) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.tvPlayForRupees = tvPlayForRupees;
    this.tvPlayRupeeDes = tvPlayRupeeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayForRupeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayForRupeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation; addView below attaches the
    // root and throws if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.layout_play_for_rupee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayForRupeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break leaves id at that view's identifier; e.g. if btnDeposit is
    // found but tvPlayForRupees is not, the error names tvPlayForRupees and tvPlayRupeeDes is
    // never searched.
    missingId: {
      id = R.id.btnDeposit;
      TextView btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.tvPlayForRupees;
      TextView tvPlayForRupees = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayForRupees == null) {
        break missingId;
      }

      id = R.id.tvPlayRupeeDes;
      TextView tvPlayRupeeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRupeeDes == null) {
        break missingId;
      }

      return new LayoutPlayForRupeeBinding((ConstraintLayout) rootView, btnDeposit,
          tvPlayForRupees, tvPlayRupeeDes);
    }
    // getResourceName converts the stored id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

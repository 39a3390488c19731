/*
 * Binds the two-option challenge layout: a header TextView and two ChallengeOptionView children
 * inside a ConstraintLayout root. The inflate methods build the view and pass it to bind, which
 * finds the three children once and keeps those references for the object's lifetime. If any of
 * them is absent, bind throws with that view's resource name.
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
import io.tordazo.ui.custom.ChallengeOptionView;

public final class LayoutChallengeTwoOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root itself instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ChallengeOptionView viewOption1;

  @NonNull
  public final ChallengeOptionView viewOption2;

  private LayoutChallengeTwoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView tvHeader,
      @NonNull ChallengeOptionView viewOption1, @NonNull ChallengeOptionView viewOption2) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvHeader = tvHeader;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeTwoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_challenge_two_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeTwoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root itself is this view. The cast fails with a
      // ClassCastException if the root is not a ConstraintLayout, before any child is checked.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // viewOption1 is checked before viewOption2, so if both are absent the message names
      // viewOption1.
      id = R.id.viewOption1;
      ChallengeOptionView viewOption1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption1 == null) {
        break missingId;
      }

      id = R.id.viewOption2;
      ChallengeOptionView viewOption2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption2 == null) {
        break missingId;
      }

      return new LayoutChallengeTwoOptionBinding((ConstraintLayout) rootView, layoutMain, tvHeader,
          viewOption1, viewOption2);
    }
    // id holds the last ID assigned before the break, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

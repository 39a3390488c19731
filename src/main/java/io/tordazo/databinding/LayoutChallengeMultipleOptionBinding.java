/*
 * Inflates or wraps the layout_challenge_multiple_option layout, holding its ConstraintLayout
 * root, a LinearLayout, a header TextView and four ChallengeOptionView children. bind is the
 * single way to build an instance: it resolves each child by ID in declaration order and throws,
 * naming the first absent ID. The root is exposed twice, as rootView through getRoot and as
 * layoutMain, so both refer to one view.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ChallengeOptionView;

public final class LayoutChallengeMultipleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  /**
   * Not a separate child: bind stores the root itself here, so changes made through layoutMain
   * affect the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ChallengeOptionView viewOption1;

  @NonNull
  public final ChallengeOptionView viewOption2;

  @NonNull
  public final ChallengeOptionView viewOption3;

  @NonNull
  public final ChallengeOptionView viewOption4;

  private LayoutChallengeMultipleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvHeader, @NonNull ChallengeOptionView viewOption1,
      @NonNull ChallengeOptionView viewOption2, @NonNull ChallengeOptionView viewOption3,
      @NonNull ChallengeOptionView viewOption4) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutMain = layoutMain;
    this.tvHeader = tvHeader;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
    this.viewOption3 = viewOption3;
    this.viewOption4 = viewOption4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeMultipleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeMultipleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies only LayoutParams; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_challenge_multiple_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeMultipleOptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // No lookup or null check, because the root is already in hand; the cast runs before the
      // remaining lookups, so a root of another type throws ClassCastException ahead of any
      // missing-ID report for tvHeader or the option views.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The four option views are checked in numeric order; if viewOption2 and viewOption4 are
      // both absent, only viewOption2 is named, since the block exits at the first failure.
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

      id = R.id.viewOption3;
      ChallengeOptionView viewOption3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption3 == null) {
        break missingId;
      }

      id = R.id.viewOption4;
      ChallengeOptionView viewOption4 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption4 == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as the root and once as layoutMain.
      return new LayoutChallengeMultipleOptionBinding((ConstraintLayout) rootView, layoutFirst,
          layoutMain, tvHeader, viewOption1, viewOption2, viewOption3, viewOption4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

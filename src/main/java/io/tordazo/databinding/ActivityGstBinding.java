/*
 * Binds the activity_gst layout into a holder of twenty-four required child views: a back button,
 * a continue text view, include and exclude choices with check images, deposit and GST rows in two
 * numbered sets, divider lines and a toolbar frame. The inflate overloads inflate the layout and
 * hand the root to bind. Bind resolves each id in field order and only then calls the private
 * constructor. Every field is final and set once, so the holder is a fixed snapshot of the views
 * found at bind time.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityGstBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's root
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as TextView, so the view with this id must be a TextView or subclass; bind assigns the
   * lookup result to that type and a mismatch raises ClassCastException there.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivCheckExclude;

  @NonNull
  public final ImageView ivCheckInclude;

  @NonNull
  public final ConstraintLayout layoutExclude;

  @NonNull
  public final LinearLayout layoutGSTRounded1;

  @NonNull
  public final LinearLayout layoutGSTRounded2;

  @NonNull
  public final ConstraintLayout layoutInclude;

  @NonNull
  public final TextView tvDepositAmount1;

  @NonNull
  public final TextView tvDepositAmount2;

  @NonNull
  public final TextView tvDepositTitle1;

  @NonNull
  public final TextView tvDepositTitle2;

  @NonNull
  public final TextView tvGST1;

  @NonNull
  public final TextView tvGST2;

  @NonNull
  public final TextView tvGSTExclude;

  @NonNull
  public final TextView tvGSTInclude;

  @NonNull
  public final TextView tvGSTRoundedValue1;

  @NonNull
  public final TextView tvGSTRoundedValue2;

  @NonNull
  public final TextView tvGSTValue1;

  @NonNull
  public final TextView tvGSTValue2;

  /**
   * Plain View, so any view class with this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final FrameLayout viewToolbar;

  /**
   * Private, so bind is the sole way to build an instance and each argument has already passed its
   * null check; arguments are positional and many share the TextView type, so their order must
   * match the call in bind.
   */
  private ActivityGstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView btnContinue, @NonNull ImageView ivCheckExclude,
      @NonNull ImageView ivCheckInclude, @NonNull ConstraintLayout layoutExclude,
      @NonNull LinearLayout layoutGSTRounded1, @NonNull LinearLayout layoutGSTRounded2,
      @NonNull ConstraintLayout layoutInclude, @NonNull TextView tvDepositAmount1,
      @NonNull TextView tvDepositAmount2, @NonNull TextView tvDepositTitle1,
      @NonNull TextView tvDepositTitle2, @NonNull TextView tvGST1, @NonNull TextView tvGST2,
      @NonNull TextView tvGSTExclude, @NonNull TextView tvGSTInclude,
      @NonNull TextView tvGSTRoundedValue1, @NonNull TextView tvGSTRoundedValue2,
      @NonNull TextView tvGSTValue1, @NonNull TextView tvGSTValue2, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull FrameLayout viewToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.ivCheckExclude = ivCheckExclude;
    this.ivCheckInclude = ivCheckInclude;
    this.layoutExclude = layoutExclude;
    this.layoutGSTRounded1 = layoutGSTRounded1;
    this.layoutGSTRounded2 = layoutGSTRounded2;
    this.layoutInclude = layoutInclude;
    this.tvDepositAmount1 = tvDepositAmount1;
    this.tvDepositAmount2 = tvDepositAmount2;
    this.tvDepositTitle1 = tvDepositTitle1;
    this.tvDepositTitle2 = tvDepositTitle2;
    this.tvGST1 = tvGST1;
    this.tvGST2 = tvGST2;
    this.tvGSTExclude = tvGSTExclude;
    this.tvGSTInclude = tvGSTInclude;
    this.tvGSTRoundedValue1 = tvGSTRoundedValue1;
    this.tvGSTRoundedValue2 = tvGSTRoundedValue2;
    this.tvGSTValue1 = tvGSTValue1;
    this.tvGSTValue2 = tvGSTValue2;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return of ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityGstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the caller must place the root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; adding the root to the parent is
    // the separate step below.
    View root = inflater.inflate(R.layout.activity_gst, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below, with
    // id still holding the id that was not found.
    missingId: {
      // Lookups follow field order, so the first absent id in that order is the one reported: if
      // backButton and btnContinue resolve but ivCheckExclude does not, the message names
      // ivCheckExclude.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivCheckExclude;
      ImageView ivCheckExclude = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckExclude == null) {
        break missingId;
      }

      id = R.id.ivCheckInclude;
      ImageView ivCheckInclude = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInclude == null) {
        break missingId;
      }

      id = R.id.layoutExclude;
      ConstraintLayout layoutExclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclude == null) {
        break missingId;
      }

      id = R.id.layoutGSTRounded1;
      LinearLayout layoutGSTRounded1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGSTRounded1 == null) {
        break missingId;
      }

      // Both numbered copies of each view are required; a layout with only the 1 variants fails at
      // the first 2 id it reaches, layoutGSTRounded2.
      id = R.id.layoutGSTRounded2;
      LinearLayout layoutGSTRounded2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGSTRounded2 == null) {
        break missingId;
      }

      id = R.id.layoutInclude;
      ConstraintLayout layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount1;
      TextView tvDepositAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount1 == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount2;
      TextView tvDepositAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount2 == null) {
        break missingId;
      }

      id = R.id.tvDepositTitle1;
      TextView tvDepositTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle1 == null) {
        break missingId;
      }

      id = R.id.tvDepositTitle2;
      TextView tvDepositTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle2 == null) {
        break missingId;
      }

      id = R.id.tvGST1;
      TextView tvGST1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGST1 == null) {
        break missingId;
      }

      id = R.id.tvGST2;
      TextView tvGST2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGST2 == null) {
        break missingId;
      }

      id = R.id.tvGSTExclude;
      TextView tvGSTExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTExclude == null) {
        break missingId;
      }

      id = R.id.tvGSTInclude;
      TextView tvGSTInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTInclude == null) {
        break missingId;
      }

      id = R.id.tvGSTRoundedValue1;
      TextView tvGSTRoundedValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTRoundedValue1 == null) {
        break missingId;
      }

      id = R.id.tvGSTRoundedValue2;
      TextView tvGSTRoundedValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTRoundedValue2 == null) {
        break missingId;
      }

      id = R.id.tvGSTValue1;
      TextView tvGSTValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTValue1 == null) {
        break missingId;
      }

      id = R.id.tvGSTValue2;
      TextView tvGSTValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTValue2 == null) {
        break missingId;
      }

      // The three divider lines are looked up like the rest, so removing one from the layout also
      // breaks bind.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast of rootView raises
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityGstBinding((ConstraintLayout) rootView, backButton, btnContinue,
          ivCheckExclude, ivCheckInclude, layoutExclude, layoutGSTRounded1, layoutGSTRounded2,
          layoutInclude, tvDepositAmount1, tvDepositAmount2, tvDepositTitle1, tvDepositTitle2,
          tvGST1, tvGST2, tvGSTExclude, tvGSTInclude, tvGSTRoundedValue1, tvGSTRoundedValue2,
          tvGSTValue1, tvGSTValue2, viewLine, viewLine1, viewLine2, viewToolbar);
    }
    // Turns the numeric id into its resource name for the message; the exception is a
    // NullPointerException, so callers handling the missing-view case must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

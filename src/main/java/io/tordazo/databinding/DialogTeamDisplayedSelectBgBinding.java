/*
 * Binds the team background selection dialog, exposing nine children of a ConstraintLayout root.
 * They are a preview button, a close icon, a jersey image of the app's custom type, two linear
 * containers, a radio button, the background list, the team name and a divider view. Callers
 * inflate through either inflate overload or bind an existing view; both go through bind, which
 * checks each ID in turn and builds the binding only once all nine are found. The fields are
 * final, so a binding stays tied to the views it was created with.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class DialogTeamDisplayedSelectBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as ProfileJerseyImageView, so the view with this ID in the layout must be of that
   * type, or bind fails on the cast.
   */
  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTeamJersey;

  @NonNull
  public final RadioButton rbSelectBg;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Typed as a plain View; bind only checks that it is present.
   */
  @NonNull
  public final View viewLine;

  private DialogTeamDisplayedSelectBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreview, @NonNull ImageView ivClose,
      @NonNull ProfileJerseyImageView ivUserJersey, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTeamJersey, @NonNull RadioButton rbSelectBg,
      @NonNull RecyclerView rvBackground, @NonNull TextView tvTeamName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.ivClose = ivClose;
    this.ivUserJersey = ivUserJersey;
    this.layoutBottom = layoutBottom;
    this.layoutTeamJersey = layoutTeamJersey;
    this.rbSelectBg = rbSelectBg;
    this.rvBackground = rvBackground;
    this.tvTeamName = tvTeamName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamDisplayedSelectBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamDisplayedSelectBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_team_displayed_select_bg, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamDisplayedSelectBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each one records its ID in id first. A null breaks out with
    // that ID kept for the error message below.
    missingId: {
      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUserJersey;
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTeamJersey;
      LinearLayout layoutTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamJersey == null) {
        break missingId;
      }

      id = R.id.rbSelectBg;
      RadioButton rbSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBg == null) {
        break missingId;
      }

      id = R.id.rvBackground;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // This is the last required lookup; reaching the constructor means none of the nine lookups
      // returned null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new DialogTeamDisplayedSelectBgBinding((ConstraintLayout) rootView, btnPreview,
          ivClose, ivUserJersey, layoutBottom, layoutTeamJersey, rbSelectBg, rvBackground,
          tvTeamName, viewLine);
    }
    // Example: with btnPreview through layoutTeamJersey present and rbSelectBg absent, the checks
    // stop at the sixth lookup and id is R.id.rbSelectBg. The message is then the fixed prefix
    // plus that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

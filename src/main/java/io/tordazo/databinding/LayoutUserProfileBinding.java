/*
 * Binds the layout_user_profile layout, a ConstraintLayout toolbar-style header with several icon
 * images, a lineup container and a title. inflate creates the tree and passes its root to bind,
 * which checks each required child ID in a fixed order and constructs the binding only when all
 * are found. The first missing ID in that order is reported in a NullPointerException; otherwise
 * every public field is non-null.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/** A view binding representing a {@code layout_user_profile} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class LayoutUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlockAddMoreLineup;

  @NonNull
  public final ImageView ivToolbarAddNewLineUp;

  @NonNull
  public final ImageView ivToolbarHelp;

  @NonNull
  public final ImageView ivToolbarNewMessage;

  @NonNull
  public final ImageView ivToolbarNotification;

  @NonNull
  public final RelativeLayout layoutAddNewLineup;

  // Not a child lookup: bind fills this with the root itself, so it is the same object that
  // getRoot returns.
  @NonNull
  public final ConstraintLayout layoutProfileHeaderRM;

  @NonNull
  public final TextView tvToolbarTitle;

  // Private so that instances come only from bind, after every argument has passed its null check.
  private LayoutUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlockAddMoreLineup, @NonNull ImageView ivToolbarAddNewLineUp,
      @NonNull ImageView ivToolbarHelp, @NonNull ImageView ivToolbarNewMessage,
      @NonNull ImageView ivToolbarNotification, @NonNull RelativeLayout layoutAddNewLineup,
      @NonNull ConstraintLayout layoutProfileHeaderRM, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBlockAddMoreLineup = ivBlockAddMoreLineup;
    this.ivToolbarAddNewLineUp = ivToolbarAddNewLineUp;
    this.ivToolbarHelp = ivToolbarHelp;
    this.ivToolbarNewMessage = ivToolbarNewMessage;
    this.ivToolbarNotification = ivToolbarNotification;
    this.layoutAddNewLineup = layoutAddNewLineup;
    this.layoutProfileHeaderRM = layoutProfileHeaderRM;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it holds exactly the ID that
    // returned null; for example, if only ivToolbarHelp is missing, the first two lookups succeed
    // and the message names ivToolbarHelp.
    missingId: {
      id = R.id.ivBlockAddMoreLineup;
      ImageView ivBlockAddMoreLineup = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockAddMoreLineup == null) {
        break missingId;
      }

      id = R.id.ivToolbarAddNewLineUp;
      ImageView ivToolbarAddNewLineUp = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAddNewLineUp == null) {
        break missingId;
      }

      id = R.id.ivToolbarHelp;
      ImageView ivToolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarHelp == null) {
        break missingId;
      }

      id = R.id.ivToolbarNewMessage;
      ImageView ivToolbarNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNewMessage == null) {
        break missingId;
      }

      id = R.id.ivToolbarNotification;
      ImageView ivToolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNotification == null) {
        break missingId;
      }

      id = R.id.layoutAddNewLineup;
      RelativeLayout layoutAddNewLineup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewLineup == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout, with no null check, since rootView is required to be
      // non-null; a different root type throws ClassCastException here.
      ConstraintLayout layoutProfileHeaderRM = (ConstraintLayout) rootView;

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutUserProfileBinding((ConstraintLayout) rootView, ivBlockAddMoreLineup,
          ivToolbarAddNewLineUp, ivToolbarHelp, ivToolbarNewMessage, ivToolbarNotification,
          layoutAddNewLineup, layoutProfileHeaderRM, tvToolbarTitle);
    }
    // Turns the numeric ID into its resource name so the exception message is readable, then
    // throws it; the code after the labeled block runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

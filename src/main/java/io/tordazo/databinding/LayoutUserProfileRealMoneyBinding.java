/*
 * Binds the layout_user_profile_real_money layout: a ConstraintLayout header with five toolbar
 * icons and a title, all identified by IDs ending in RM. inflate builds the tree and calls bind,
 * which checks each child in declaration order and returns a fully populated binding. A missing
 * view stops bind at the first gap with a NullPointerException naming its resource.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/** A view binding representing a {@code layout_user_profile_real_money} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class LayoutUserProfileRealMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarAddNewLineUpRM;

  @NonNull
  public final ImageView ivToolbarHelpRM;

  @NonNull
  public final ImageView ivToolbarHistoryRM;

  @NonNull
  public final ImageView ivToolbarNewMessageRM;

  @NonNull
  public final ImageView ivToolbarNotificationRM;

  // Set by bind to the root view itself, so this field and getRoot refer to one object.
  @NonNull
  public final ConstraintLayout layoutProfileHeaderRM;

  @NonNull
  public final TextView tvToolbarTitleRM;

  // Reached only through bind, which supplies arguments that have each passed a null check.
  private LayoutUserProfileRealMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarAddNewLineUpRM, @NonNull ImageView ivToolbarHelpRM,
      @NonNull ImageView ivToolbarHistoryRM, @NonNull ImageView ivToolbarNewMessageRM,
      @NonNull ImageView ivToolbarNotificationRM, @NonNull ConstraintLayout layoutProfileHeaderRM,
      @NonNull TextView tvToolbarTitleRM) {
    this.rootView = rootView;
    this.ivToolbarAddNewLineUpRM = ivToolbarAddNewLineUpRM;
    this.ivToolbarHelpRM = ivToolbarHelpRM;
    this.ivToolbarHistoryRM = ivToolbarHistoryRM;
    this.ivToolbarNewMessageRM = ivToolbarNewMessageRM;
    this.ivToolbarNotificationRM = ivToolbarNotificationRM;
    this.layoutProfileHeaderRM = layoutProfileHeaderRM;
    this.tvToolbarTitleRM = tvToolbarTitleRM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileRealMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfileRealMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent; the manual
    // addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.layout_user_profile_real_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfileRealMoneyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor to the throw; the order of the checks
    // fixes which ID is reported when several are missing.
    missingId: {
      id = R.id.ivToolbarAddNewLineUpRM;
      ImageView ivToolbarAddNewLineUpRM = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAddNewLineUpRM == null) {
        break missingId;
      }

      id = R.id.ivToolbarHelpRM;
      ImageView ivToolbarHelpRM = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarHelpRM == null) {
        break missingId;
      }

      id = R.id.ivToolbarHistoryRM;
      ImageView ivToolbarHistoryRM = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarHistoryRM == null) {
        break missingId;
      }

      id = R.id.ivToolbarNewMessageRM;
      ImageView ivToolbarNewMessageRM = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNewMessageRM == null) {
        break missingId;
      }

      id = R.id.ivToolbarNotificationRM;
      ImageView ivToolbarNotificationRM = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNotificationRM == null) {
        break missingId;
      }

      // The root doubles as the header field; a root element that is not a ConstraintLayout throws
      // ClassCastException here, before the title lookup runs.
      ConstraintLayout layoutProfileHeaderRM = (ConstraintLayout) rootView;

      id = R.id.tvToolbarTitleRM;
      TextView tvToolbarTitleRM = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleRM == null) {
        break missingId;
      }

      return new LayoutUserProfileRealMoneyBinding((ConstraintLayout) rootView,
          ivToolbarAddNewLineUpRM, ivToolbarHelpRM, ivToolbarHistoryRM, ivToolbarNewMessageRM,
          ivToolbarNotificationRM, layoutProfileHeaderRM, tvToolbarTitleRM);
    }
    // Reached only by a break, with id naming the view that was not found; getResourceName
    // converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_group_details layout: a FrameLayout root plus fourteen required children,
 * including a ProfileJerseyImageView, a RecyclerView, text views, image views and layout
 * containers. Callers either inflate through one of the two inflate overloads or pass an existing
 * view to bind. Both paths end in bind, which resolves every child once, so later code reads these
 * fields instead of searching the view tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class FragmentGroupDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileJerseyImageView adminJersey;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView maxPlayers;

  @NonNull
  public final RecyclerView opponentsRecycler;

  @NonNull
  public final ImageView payoutMethodIcon;

  @NonNull
  public final TextView payoutMethodTitle;

  @NonNull
  public final LinearLayout publicBottomView;

  @NonNull
  public final TextView rake;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All fields are
   * final and keep the views they were given.
   */
  private FragmentGroupDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileJerseyImageView adminJersey, @NonNull TextView adminName,
      @NonNull TextView betAmount, @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull TextView groupName, @NonNull TextView groupType,
      @NonNull LinearLayout headerContainer, @NonNull TextView maxPlayers,
      @NonNull RecyclerView opponentsRecycler, @NonNull ImageView payoutMethodIcon,
      @NonNull TextView payoutMethodTitle, @NonNull LinearLayout publicBottomView,
      @NonNull TextView rake) {
    this.rootView = rootView;
    this.adminJersey = adminJersey;
    this.adminName = adminName;
    this.betAmount = betAmount;
    this.closeButton = closeButton;
    this.divider = divider;
    this.groupName = groupName;
    this.groupType = groupType;
    this.headerContainer = headerContainer;
    this.maxPlayers = maxPlayers;
    this.opponentsRecycler = opponentsRecycler;
    this.payoutMethodIcon = payoutMethodIcon;
    this.payoutMethodTitle = payoutMethodTitle;
    this.publicBottomView = publicBottomView;
    this.rake = rake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. A non-null parent is used
    // only to build layout params until addView attaches the view, when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, adminJersey first and rake last. If several views
      // are missing, only the first one in this order is reported.
      id = R.id.adminJersey;
      ProfileJerseyImageView adminJersey = ViewBindings.findChildViewById(rootView, id);
      if (adminJersey == null) {
        break missingId;
      }

      id = R.id.adminName;
      TextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.betAmount;
      TextView betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupType;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.maxPlayers;
      TextView maxPlayers = ViewBindings.findChildViewById(rootView, id);
      if (maxPlayers == null) {
        break missingId;
      }

      id = R.id.opponentsRecycler;
      RecyclerView opponentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (opponentsRecycler == null) {
        break missingId;
      }

      id = R.id.payoutMethodIcon;
      ImageView payoutMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodIcon == null) {
        break missingId;
      }

      id = R.id.payoutMethodTitle;
      TextView payoutMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodTitle == null) {
        break missingId;
      }

      id = R.id.publicBottomView;
      LinearLayout publicBottomView = ViewBindings.findChildViewById(rootView, id);
      if (publicBottomView == null) {
        break missingId;
      }

      id = R.id.rake;
      TextView rake = ViewBindings.findChildViewById(rootView, id);
      if (rake == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another class fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentGroupDetailsBinding((FrameLayout) rootView, adminJersey, adminName,
          betAmount, closeButton, divider, groupName, groupType, headerContainer, maxPlayers,
          opponentsRecycler, payoutMethodIcon, payoutMethodTitle, publicBottomView, rake);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

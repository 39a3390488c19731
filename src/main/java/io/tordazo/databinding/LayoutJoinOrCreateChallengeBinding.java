/*
 * Holds one inflated layout_join_or_create_challenge layout and keeps four TextViews and a spacer
 * view in final fields. Callers go through an inflate overload or call bind on an existing view.
 * bind checks each of the five children by id in field order and builds the holder only when all
 * are present. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id.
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

public final class LayoutJoinOrCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn-prefixed fields are TextViews, so anything that acts as a button here works through
   * TextView and View methods only.
   */
  @NonNull
  public final TextView btnPlayForCoins;

  @NonNull
  public final TextView btnTopupCoins;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlayForFree;

  /**
   * This is typed as plain View, so whatever class carries this id in the layout is accepted.
   */
  @NonNull
  public final View viewMarginTop;

  private LayoutJoinOrCreateChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlayForCoins, @NonNull TextView btnTopupCoins,
      @NonNull TextView tvContent, @NonNull TextView tvPlayForFree, @NonNull View viewMarginTop) {
    this.rootView = rootView;
    this.btnPlayForCoins = btnPlayForCoins;
    this.btnTopupCoins = btnTopupCoins;
    this.tvContent = tvContent;
    this.tvPlayForFree = tvPlayForFree;
    this.viewMarginTop = viewMarginTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinOrCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinOrCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned binding tied to this layout's root. The
    // separate addView runs only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_join_or_create_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinOrCreateChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so if btnPlayForCoins is found but btnTopupCoins is
    // not, the exception names btnTopupCoins and the last three views are never searched.
    missingId: {
      id = R.id.btnPlayForCoins;
      TextView btnPlayForCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayForCoins == null) {
        break missingId;
      }

      id = R.id.btnTopupCoins;
      TextView btnTopupCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnTopupCoins == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPlayForFree;
      TextView tvPlayForFree = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayForFree == null) {
        break missingId;
      }

      id = R.id.viewMarginTop;
      View viewMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginTop == null) {
        break missingId;
      }

      // The root is used directly as the ConstraintLayout field, and there is no alias such as
      // viewContainer. A root of another class throws ClassCastException here.
      return new LayoutJoinOrCreateChallengeBinding((ConstraintLayout) rootView, btnPlayForCoins,
          btnTopupCoins, tvContent, tvPlayForFree, viewMarginTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

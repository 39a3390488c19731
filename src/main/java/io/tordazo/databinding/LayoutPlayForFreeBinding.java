/*
 * Binds a ConstraintLayout panel holding three TextViews: inflate builds the tree and bind
 * resolves btnPlayForCoins, tvPlayForFree and tvPlayFreeDes by id, in that order, before building
 * the holder; any miss throws instead.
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

public final class LayoutPlayForFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlayForCoins;

  @NonNull
  public final TextView tvPlayForFree;

  @NonNull
  public final TextView tvPlayFreeDes;

  private LayoutPlayForFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlayForCoins, @NonNull TextView tvPlayForFree,
      @NonNull TextView tvPlayFreeDes) {
    this.rootView = rootView;
    this.btnPlayForCoins = btnPlayForCoins;
    this.tvPlayForFree = tvPlayForFree;
    this.tvPlayFreeDes = tvPlayFreeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayForFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and without container layout params; callers
    // attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayForFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the root can be added explicitly below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_play_for_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayForFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw with id still set to the view just sought, so a
    // missing tvPlayFreeDes yields a message naming tvPlayFreeDes.
    missingId: {
      id = R.id.btnPlayForCoins;
      TextView btnPlayForCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayForCoins == null) {
        break missingId;
      }

      id = R.id.tvPlayForFree;
      TextView tvPlayForFree = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayForFree == null) {
        break missingId;
      }

      id = R.id.tvPlayFreeDes;
      TextView tvPlayFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFreeDes == null) {
        break missingId;
      }

      // The root's type is not checked before this point, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new LayoutPlayForFreeBinding((ConstraintLayout) rootView, btnPlayForCoins,
          tvPlayForFree, tvPlayFreeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns an inflated item_favorite_team layout into an object whose public fields hold its views,
 * so callers reach them without their own findViewById calls. Both inflate overloads end in bind,
 * which is the only place an instance is built. It looks up five child views in a fixed order,
 * fails on the first missing id, and uses the root layout itself for viewMain.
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
import io.tordazo.ui.custom.FilterPickImageView;

public final class ItemFavoriteTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterPickImageView btnAdd;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final View viewLine;

  /**
   * Same object as the root, because bind assigns the cast root here instead of looking up a
   * child, so getRoot() and viewMain return one view.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  private ItemFavoriteTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterPickImageView btnAdd, @NonNull ImageView ivBorder,
      @NonNull ImageView ivClubLogo, @NonNull TextView tvClubName, @NonNull View viewLine,
      @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivBorder = ivBorder;
    this.ivClubLogo = ivClubLogo;
    this.tvClubName = tvClubName;
    this.viewLine = viewLine;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_favorite_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      FilterPickImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivClubLogo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after all five lookups have succeeded.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      return new ItemFavoriteTeamBinding((ConstraintLayout) rootView, btnAdd, ivBorder, ivClubLogo,
          tvClubName, viewLine, viewMain);
    }
    // Reached only through a break. At that point id holds the first lookup that failed. For
    // example, ivBorder is reported when btnAdd was found but ivBorder was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

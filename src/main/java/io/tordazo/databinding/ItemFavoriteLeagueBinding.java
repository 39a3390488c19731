/*
 * Binds the item_favorite_league layout's views to typed fields: a collapse button, a select-all
 * picker, a league logo and a title. The inflate overloads build the layout from XML and pass its
 * root to bind. bind finds each required child in order, stops at the first missing one, and
 * otherwise returns the immutable holder. The root ConstraintLayout is exposed both through
 * getRoot and through layoutMain.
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

public final class ItemFavoriteLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final FilterPickImageView btnSelectAll;

  @NonNull
  public final ImageView ivLeagueLogo;

  /**
   * This is the same object as rootView. bind assigns it from the cast root, so no ID lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvLeagueTitle;

  private ItemFavoriteLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCollapse, @NonNull FilterPickImageView btnSelectAll,
      @NonNull ImageView ivLeagueLogo, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvLeagueTitle) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnSelectAll = btnSelectAll;
    this.ivLeagueLogo = ivLeagueLogo;
    this.layoutMain = layoutMain;
    this.tvLeagueTitle = tvLeagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the XML root are not applied until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching; the next line attaches when
    // asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_favorite_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteLeagueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnCollapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      FilterPickImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a ConstraintLayout. That can
      // happen only after the first three lookups succeed.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvLeagueTitle;
      TextView tvLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTitle == null) {
        break missingId;
      }

      // rootView and layoutMain receive the same cast root, so the holder refers to one view
      // through two fields.
      return new ItemFavoriteLeagueBinding((ConstraintLayout) rootView, btnCollapse, btnSelectAll,
          ivLeagueLogo, layoutMain, tvLeagueTitle);
    }
    // For example, if btnCollapse is missing, the break fires on the first lookup. The message
    // names btnCollapse, and the picker, logo and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

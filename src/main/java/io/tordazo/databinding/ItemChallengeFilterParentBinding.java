/*
 * Binds the item_challenge_filter_parent layout's views to typed fields, so callers use them
 * without repeated lookups. The inflate overloads build the layout from XML and pass its root to
 * bind. bind finds each required child, stops at the first one missing, and otherwise builds the
 * immutable holder. bind can also be called on a view already inflated from this layout, and
 * getRoot returns the top ConstraintLayout.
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

public final class ItemChallengeFilterParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final FilterPickImageView btnSelectAll;

  /**
   * This is the same object as the root. bind takes it from the cast root, not from a child
   * lookup, so no ID check guards it.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvName;

  private ItemChallengeFilterParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCollapse, @NonNull FilterPickImageView btnSelectAll,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnSelectAll = btnSelectAll;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; the next line
    // does any attaching. With attachToParent true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_challenge_filter_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeFilterParentBinding bind(@NonNull View rootView) {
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

      // Casting the root means a root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-view message.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChallengeFilterParentBinding((ConstraintLayout) rootView, btnCollapse,
          btnSelectAll, layoutMain, tvName);
    }
    // This is reached only through a break, with id holding the lookup that returned null. For
    // example, if both buttons are found but tvName is not, the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

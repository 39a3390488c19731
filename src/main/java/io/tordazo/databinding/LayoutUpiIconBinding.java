/*
 * Binds the views of the layout_upi_icon layout into typed, non-null fields. Both inflate
 * overloads end in bind, which resolves each required child ID in turn and builds the instance
 * through the private constructor. If a required child is absent, bind throws a
 * NullPointerException naming that resource, so a returned binding always has every field filled.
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

/** A view binding representing a {@code layout_upi_icon} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class LayoutUpiIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Found by ID lookup under the root; the generic lookup result is cast on assignment, so a view
  // of another type with this ID fails with ClassCastException.
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDownloadApp;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvAppName;

  private LayoutUpiIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDownloadApp, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDownloadApp = ivDownloadApp;
    this.layoutContainer = layoutContainer;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflating with attachToRoot false makes the inflater return the layout's own root, which bind
  // needs, instead of the parent; the parent still supplies layout parameters, and attaching is
  // done by hand only when asked.
  @NonNull
  public static LayoutUpiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upi_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiIconBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below while id still holds the ID just tried, so the
    // message names the first missing view in lookup order.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivDownloadApp;
      ImageView ivDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadApp == null) {
        break missingId;
      }

      // layoutContainer is the root itself, not a child, so the same object is stored twice; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new LayoutUpiIconBinding((ConstraintLayout) rootView, ivAppIcon, ivDownloadApp,
          layoutContainer, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

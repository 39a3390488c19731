/*
 * Binds the item_dashboard_header layout's two text views, headerInfo and headerTitle, to typed
 * fields. inflate builds the layout from XML and passes its root to bind. bind finds both views,
 * stops at the first missing one, and returns a holder whose root is the layout's top
 * ConstraintLayout.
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

public final class ItemDashboardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerInfo;

  @NonNull
  public final TextView headerTitle;

  private ItemDashboardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerInfo, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerInfo = headerInfo;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so bind sees the item root. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // The label and the String variable below share the name missingId, but Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.headerInfo;
      TextView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast only after both text views are found. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      return new ItemDashboardHeaderBinding((ConstraintLayout) rootView, headerInfo, headerTitle);
    }
    // If headerInfo is missing, the break happens at once and headerTitle is never searched, so
    // the message names headerInfo only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

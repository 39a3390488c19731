/*
 * Binds the type-tab layout, a LinearLayout root holding two TextViews used as private and public
 * buttons, to typed fields. inflate loads R.layout.view_group_type_tab and delegates to bind. bind
 * looks up both children by id in order and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ViewGroupTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privateButton;

  @NonNull
  public final TextView publicButton;

  private ViewGroupTypeTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privateButton, @NonNull TextView publicButton) {
    this.rootView = rootView;
    this.privateButton = privateButton;
    this.publicButton = publicButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the view is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_group_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupTypeTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privateButton;
      TextView privateButton = ViewBindings.findChildViewById(rootView, id);
      if (privateButton == null) {
        break missingId;
      }

      id = R.id.publicButton;
      TextView publicButton = ViewBindings.findChildViewById(rootView, id);
      if (publicButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after both lookups succeed, so no binding is created.
      return new ViewGroupTypeTabBinding((LinearLayout) rootView, privateButton, publicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

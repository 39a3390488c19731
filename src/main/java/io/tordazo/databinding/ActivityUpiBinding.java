/*
 * Gives typed access to the activity_upi layout, whose progress bar and toolbar are included
 * layouts held as their own bindings. inflate creates the tree and calls bind. bind checks four
 * children in order and wraps the two included roots with their binding classes. It throws a
 * NullPointerException naming the first view it cannot find.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityUpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutUPIContainer;

  /**
   * Binding for the included progress layout, built in bind from the progressBar view once it is
   * found.
   */
  @NonNull
  public final IncludeDefaultProgressBinding progressBar;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLine;

  private ActivityUpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutUPIContainer, @NonNull IncludeDefaultProgressBinding progressBar,
      @NonNull LayoutToolbarBinding toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutUPIContainer = layoutUPIContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching happens in the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // Each miss leaves id set to the missing view and exits the block, skipping the return.
    missingId: {
      id = R.id.layoutUPIContainer;
      LinearLayout layoutUPIContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUPIContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped only after the lookup has confirmed the view exists.
      IncludeDefaultProgressBinding binding_progressBar = IncludeDefaultProgressBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded and both included bindings were built.
      return new ActivityUpiBinding((ConstraintLayout) rootView, layoutUPIContainer,
          binding_progressBar, binding_toolbar, viewLine);
    }
    // A missing toolbar, for example, gives a message ending in a name such as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

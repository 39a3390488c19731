/*
 * Wraps an inflated jersey layout whose root is a FrameLayout and exposes its two
 * ProfileJerseyImageView children and a TextView as typed fields. Both inflate overloads build the
 * view tree from R.layout.view_group_jersey_small and hand it to bind. bind resolves each child by
 * id once and stores the references, so callers read the fields instead of searching the tree
 * again. A layout lacking any of the three ids fails in bind with a NullPointerException naming
 * the missing id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ViewGroupJerseySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root: bind casts rootView to FrameLayout for this field, so no
   * child lookup is made for it.
   */
  @NonNull
  public final FrameLayout jerseyContainer;

  @NonNull
  public final ProfileJerseyImageView leftJerseyLocal;

  @NonNull
  public final ProfileJerseyImageView rightJerseyLocal;

  @NonNull
  public final TextView teamQuantity;

  private ViewGroupJerseySmallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout jerseyContainer, @NonNull ProfileJerseyImageView leftJerseyLocal,
      @NonNull ProfileJerseyImageView rightJerseyLocal, @NonNull TextView teamQuantity) {
    this.rootView = rootView;
    this.jerseyContainer = jerseyContainer;
    this.leftJerseyLocal = leftJerseyLocal;
    this.rightJerseyLocal = rightJerseyLocal;
    this.teamQuantity = teamQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupJerseySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupJerseySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_group_jersey_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupJerseySmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is left by break on the first absent view, with id still set to that
    // view's id. For example, if leftJerseyLocal is found but rightJerseyLocal is not, id equals
    // R.id.rightJerseyLocal when control reaches the throw, and teamQuantity is never searched.
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, before any child lookup runs.
      FrameLayout jerseyContainer = (FrameLayout) rootView;

      id = R.id.leftJerseyLocal;
      ProfileJerseyImageView leftJerseyLocal = ViewBindings.findChildViewById(rootView, id);
      if (leftJerseyLocal == null) {
        break missingId;
      }

      id = R.id.rightJerseyLocal;
      ProfileJerseyImageView rightJerseyLocal = ViewBindings.findChildViewById(rootView, id);
      if (rightJerseyLocal == null) {
        break missingId;
      }

      id = R.id.teamQuantity;
      TextView teamQuantity = ViewBindings.findChildViewById(rootView, id);
      if (teamQuantity == null) {
        break missingId;
      }

      return new ViewGroupJerseySmallBinding((FrameLayout) rootView, jerseyContainer,
          leftJerseyLocal, rightJerseyLocal, teamQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

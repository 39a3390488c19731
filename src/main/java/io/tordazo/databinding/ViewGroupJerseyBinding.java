/*
 * Binds the view_group_jersey layout, a FrameLayout root holding two custom jersey image views and
 * a count text. inflate builds the tree and passes its root to bind, which reuses the root as the
 * container field and then looks up the three children by ID. A missing child ends bind with a
 * NullPointerException naming that ID.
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

/** A view binding representing a {@code view_group_jersey} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class ViewGroupJerseyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // The root itself rather than a child, so it is the same object getRoot returns.
  @NonNull
  public final FrameLayout jerseyContainer;

  @NonNull
  public final ProfileJerseyImageView leftJerseyLocal;

  @NonNull
  public final ProfileJerseyImageView rightJerseyLocal;

  @NonNull
  public final TextView teamQuantity;

  private ViewGroupJerseyBinding(@NonNull FrameLayout rootView,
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
  public static ViewGroupJerseyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupJerseyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as this layout's root; the parent only
    // supplies layout parameters unless attachToParent adds the view by hand.
    View root = inflater.inflate(R.layout.view_group_jersey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupJerseyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container cast comes before any ID lookup, so a root that is not a FrameLayout fails
      // with ClassCastException before any child is checked.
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

      return new ViewGroupJerseyBinding((FrameLayout) rootView, jerseyContainer, leftJerseyLocal,
          rightJerseyLocal, teamQuantity);
    }
    // Only a break from the block above reaches this point, with id holding the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

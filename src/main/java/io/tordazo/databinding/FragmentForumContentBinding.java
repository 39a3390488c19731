/*
 * Holds the single TextView of the fragment_forum_content layout, whose root is a
 * ConstraintLayout; inflate creates the hierarchy, and bind finds the view or throws with its
 * resource name.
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

public final class FragmentForumContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id tv_forum_description; the field name differs in case style from that id.
   */
  @NonNull
  public final TextView tvForumDescription;

  private FragmentForumContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvForumDescription) {
    this.rootView = rootView;
    this.tvForumDescription = tvForumDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, when given, only provides the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_forum_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the labelled block either returns a binding or is left with id equal
      // to R.id.tv_forum_description.
      id = R.id.tv_forum_description;
      TextView tvForumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForumDescription == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentForumContentBinding((ConstraintLayout) rootView, tvForumDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_quest_list layout, whose only bound child is the RecyclerView with id
 * rvQuest. inflate builds the view tree and hands its root to bind. bind either returns a binding
 * holding the ConstraintLayout root and that list, or throws when rvQuest is absent, so a built
 * binding never carries a missing list.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentQuestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuest;

  private FragmentQuestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuest) {
    this.rootView = rootView;
    this.rvQuest = rvQuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only to get layout params. It is attached by addView just
   * when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvQuest;
      RecyclerView rvQuest = ViewBindings.findChildViewById(rootView, id);
      if (rvQuest == null) {
        break missingId;
      }

      return new FragmentQuestListBinding((ConstraintLayout) rootView, rvQuest);
    }
    // Reached only when rvQuest was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_player_lastgame layout, exposing its root ConstraintLayout and a single
 * RecyclerView; inflate builds the tree, and bind either finds the RecyclerView by id or throws
 * naming it.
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

public final class FragmentPlayerLastgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLastGame;

  private FragmentPlayerLastgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLastGame) {
    this.rootView = rootView;
    this.rvLastGame = rvLastGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerLastgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerLastgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind; adding to parent is
    // done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_lastgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerLastgameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvLastGame;
      // With only one child, a failed lookup here is the sole way to reach the exception below, so
      // its message always names rvLastGame's resource.
      RecyclerView rvLastGame = ViewBindings.findChildViewById(rootView, id);
      if (rvLastGame == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException.
      return new FragmentPlayerLastgameBinding((ConstraintLayout) rootView, rvLastGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

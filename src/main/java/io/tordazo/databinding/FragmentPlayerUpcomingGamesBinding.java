/*
 * Gives typed access to the single RecyclerView of the fragment_player_upcoming_games layout. The
 * inflate methods inflate the layout and pass the root to bind. bind looks that list up by id and
 * either wraps it with the root or throws a NullPointerException naming the id. The root must be a
 * ConstraintLayout.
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

public final class FragmentPlayerUpcomingGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLastGame;

  private FragmentPlayerUpcomingGamesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPlayerUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it with addView after
   * an inflate that never attaches.
   */
  @NonNull
  public static FragmentPlayerUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_upcoming_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerUpcomingGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvLastGame;
      RecyclerView rvLastGame = ViewBindings.findChildViewById(rootView, id);
      if (rvLastGame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though the
      // list was already found.
      return new FragmentPlayerUpcomingGamesBinding((ConstraintLayout) rootView, rvLastGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

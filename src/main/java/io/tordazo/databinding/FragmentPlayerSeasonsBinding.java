/*
 * Binds the player seasons layout's two required children, a RecyclerView and a RelativeLayout, to
 * typed fields under a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind, which looks up both ids in order and either returns a full instance or throws naming the
 * first missing id.
 */
package io.tordazo.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentPlayerSeasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLastGame;

  @NonNull
  public final RelativeLayout viewLastSeason;

  private FragmentPlayerSeasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLastGame, @NonNull RelativeLayout viewLastSeason) {
    this.rootView = rootView;
    this.rvLastGame = rvLastGame;
    this.viewLastSeason = viewLastSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater and happens by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSeasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rvLastGame is missing, id still holds R.id.rvLastGame at the break and viewLastSeason is
    // never looked up; if only viewLastSeason is missing, id holds its id instead.
    missingId: {
      id = R.id.rvLastGame;
      RecyclerView rvLastGame = ViewBindings.findChildViewById(rootView, id);
      if (rvLastGame == null) {
        break missingId;
      }

      id = R.id.viewLastSeason;
      RelativeLayout viewLastSeason = ViewBindings.findChildViewById(rootView, id);
      if (viewLastSeason == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout itself, not just to
      // contain one.
      return new FragmentPlayerSeasonsBinding((ConstraintLayout) rootView, rvLastGame,
          viewLastSeason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

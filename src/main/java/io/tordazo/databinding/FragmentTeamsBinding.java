/*
 * Binds the fragment_teams layout, a RelativeLayout root with an ImageView and a RecyclerView.
 * Inflation always goes through bind, which requires both children and throws a
 * NullPointerException naming whichever one is missing first.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentTeamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boostButton;

  @NonNull
  public final RecyclerView teamsRecycler;

  private FragmentTeamsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boostButton,
      @NonNull RecyclerView teamsRecycler) {
    this.rootView = rootView;
    this.boostButton = boostButton;
    this.teamsRecycler = teamsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.boostButton;
      ImageView boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.teamsRecycler;
      RecyclerView teamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecycler == null) {
        break missingId;
      }

      // This line is reached only if both children were found. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentTeamsBinding((RelativeLayout) rootView, boostButton, teamsRecycler);
    }
    // If boostButton is missing, teamsRecycler is never checked, so the message names only the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required children of the fragment_team_filter_dialog layout, whose root is a
 * LinearLayout. Either inflate overload expands the layout and passes the root to bind. bind looks
 * up each child by ID in field order and throws a NullPointerException naming the first one it
 * cannot find. Only a complete set of views reaches the private constructor, so callers never see
 * a partly bound dialog.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentTeamFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ImageView ivPlayable;

  /**
   * Only the RecyclerView is bound. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView teamsRecycler;

  @NonNull
  public final TextView tvPlayable;

  @NonNull
  public final TextView tvSelectLeaguesTitle;

  private FragmentTeamFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button filterButton, @NonNull ImageView ivPlayable,
      @NonNull RecyclerView teamsRecycler, @NonNull TextView tvPlayable,
      @NonNull TextView tvSelectLeaguesTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.ivPlayable = ivPlayable;
    this.teamsRecycler = teamsRecycler;
    this.tvPlayable = tvPlayable;
    this.tvSelectLeaguesTitle = tvSelectLeaguesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater derive the root's layout params from parent
    // without attaching it. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_team_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so after a break it identifies the missing
    // view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.ivPlayable;
      ImageView ivPlayable = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayable == null) {
        break missingId;
      }

      id = R.id.teamsRecycler;
      RecyclerView teamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecycler == null) {
        break missingId;
      }

      id = R.id.tvPlayable;
      TextView tvPlayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayable == null) {
        break missingId;
      }

      id = R.id.tvSelectLeaguesTitle;
      TextView tvSelectLeaguesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeaguesTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentTeamFilterDialogBinding((LinearLayout) rootView, closeButton, filterButton,
          ivPlayable, teamsRecycler, tvPlayable, tvSelectLeaguesTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name, so the exception names
    // the absent view. Only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to six views of the fragment_search_friend layout, among them an
 * EditText, an ImageView and a RecyclerView. Callers either go through inflate, which passes the
 * new root to bind, or call bind on a root they already have. bind looks up the six ids in order
 * and throws a NullPointerException naming the first one absent, so only a full set reaches the
 * private constructor.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentSearchFriendBinding implements ViewBinding {
  /**
   * Set once from bind's argument after a cast to ConstraintLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomAction;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView friendsRecycler;

  @NonNull
  public final LinearLayout inviteFriend;

  @NonNull
  public final EditText searchEdit;

  private FragmentSearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomAction, @NonNull ImageView clearSearch,
      @NonNull TextView emptyState, @NonNull RecyclerView friendsRecycler,
      @NonNull LinearLayout inviteFriend, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.clearSearch = clearSearch;
    this.emptyState = emptyState;
    this.friendsRecycler = friendsRecycler;
    this.inviteFriend = inviteFriend;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the returned root
   * is detached.
   */
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching happens with addView below, which needs
    // a non-null parent, so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomAction;
      FrameLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.friendsRecycler;
      RecyclerView friendsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecycler == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      LinearLayout inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      // The found view is cast to EditText at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of reporting a missing id.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // All six lookups have succeeded here, but a root that is not a ConstraintLayout still fails
      // at this cast.
      return new FragmentSearchFriendBinding((ConstraintLayout) rootView, bottomAction, clearSearch,
          emptyState, friendsRecycler, inviteFriend, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the send-invites layout to typed fields, so callers reach each child without
 * their own lookups. Both inflate overloads build the tree from R.layout.activity_send_invites
 * without attaching it, optionally add it to the parent, and pass the root to bind. bind looks up
 * each required child by ID in a fixed order and, once all twenty are found, hands them to the
 * private constructor. The first ID that is not found ends the lookups and becomes a
 * NullPointerException naming that resource, so an instance only exists when every child view is
 * present.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivitySendInvitesBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException instead of binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnCancelSearch;

  @NonNull
  public final TextView btnSentInvite;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutDiscover;

  @NonNull
  public final LinearLayout layoutFriends;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvSearchFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDiscover;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFriend;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDiscoverTitle;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewSearch;

  @NonNull
  public final View viewSearchClick;

  @NonNull
  public final FrameLayout viewToolbar;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view; that is what makes each public field safe to treat as non-null.
   */
  private ActivitySendInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView btnCancelSearch,
      @NonNull TextView btnSentInvite, @NonNull ImageView clearSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutDiscover, @NonNull LinearLayout layoutFriends,
      @NonNull LinearLayout layoutTab, @NonNull RecyclerView rvDiscover,
      @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvSearchFriend,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutDiscover,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFriend, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDiscoverTitle, @NonNull TextView tvFriendTitle,
      @NonNull LinearLayout viewBottom, @NonNull ConstraintLayout viewSearch,
      @NonNull View viewSearchClick, @NonNull FrameLayout viewToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCancelSearch = btnCancelSearch;
    this.btnSentInvite = btnSentInvite;
    this.clearSearch = clearSearch;
    this.etSearch = etSearch;
    this.layoutDiscover = layoutDiscover;
    this.layoutFriends = layoutFriends;
    this.layoutTab = layoutTab;
    this.rvDiscover = rvDiscover;
    this.rvFriend = rvFriend;
    this.rvSearchFriend = rvSearchFriend;
    this.swipeRefreshLayoutDiscover = swipeRefreshLayoutDiscover;
    this.swipeRefreshLayoutFriend = swipeRefreshLayoutFriend;
    this.toolbarTitle = toolbarTitle;
    this.tvDiscoverTitle = tvDiscoverTitle;
    this.tvFriendTitle = tvFriendTitle;
    this.viewBottom = viewBottom;
    this.viewSearch = viewSearch;
    this.viewSearchClick = viewSearchClick;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, which is the view a caller puts on screen or into
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySendInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards.
    // LayoutInflater returns the parent, not the new root, when it attaches itself, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_send_invites, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendInvitesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error below names the
    // exact view that was missing.
    int id;
    // Labelled block: any break jumps past it to the exception, and reaching the return inside
    // means every lookup succeeded.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no descendant of rootView has this ID. A view that has
      // the ID but a different type fails the assignment with ClassCastException, not with null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      TextView btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnSentInvite;
      TextView btnSentInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnSentInvite == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutDiscover;
      LinearLayout layoutDiscover = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscover == null) {
        break missingId;
      }

      id = R.id.layoutFriends;
      LinearLayout layoutFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriends == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rvDiscover;
      RecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      id = R.id.rvFriend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rvSearchFriend;
      RecyclerView rvSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFriend == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutDiscover;
      SwipeRefreshLayout swipeRefreshLayoutDiscover = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDiscover == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutFriend;
      SwipeRefreshLayout swipeRefreshLayoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFriend == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscoverTitle;
      TextView tvDiscoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverTitle == null) {
        break missingId;
      }

      id = R.id.tvFriendTitle;
      TextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSearchClick;
      View viewSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchClick == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast matches the rootView field; the arguments go in the constructor's declared order,
      // which this call must keep in step with.
      return new ActivitySendInvitesBinding((ConstraintLayout) rootView, backButton,
          btnCancelSearch, btnSentInvite, clearSearch, etSearch, layoutDiscover, layoutFriends,
          layoutTab, rvDiscover, rvFriend, rvSearchFriend, swipeRefreshLayoutDiscover,
          swipeRefreshLayoutFriend, toolbarTitle, tvDiscoverTitle, tvFriendTitle, viewBottom,
          viewSearch, viewSearchClick, viewToolbar);
    }
    // Worked case: if only viewSearch is absent, the lookups pass up to it, id is left as
    // R.id.viewSearch, and getResourceName turns it into a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

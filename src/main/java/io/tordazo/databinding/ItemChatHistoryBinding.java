/*
 * Binds the item_chat_history layout's views to typed fields. The inflate overloads build the
 * layout and pass its root to bind, which checks every required child, stops at the first one
 * missing, and otherwise fills the immutable holder returned to callers. The holder has a profile
 * container with two avatar views, text views for team name, last message and date, and an arrow.
 * The container field opponentRootContainer is the root itself, not a child. Callers may also call
 * bind on a root they inflated from this layout themselves.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.GroupJerseyView;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final GroupJerseyView groupProfileView;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView lastMessageDate;

  /**
   * This is the same object as the private rootView, because bind assigns it from the cast root.
   * Changing it changes getRoot's view too.
   */
  @NonNull
  public final ConstraintLayout opponentRootContainer;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final ProfileJerseyImageView profileView;

  @NonNull
  public final TextView teamName;

  private ItemChatHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull GroupJerseyView groupProfileView, @NonNull TextView lastMessage,
      @NonNull TextView lastMessageDate, @NonNull ConstraintLayout opponentRootContainer,
      @NonNull FrameLayout profileContainer, @NonNull ProfileJerseyImageView profileView,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupProfileView = groupProfileView;
    this.lastMessage = lastMessage;
    this.lastMessageDate = lastMessageDate;
    this.opponentRootContainer = opponentRootContainer;
    this.profileContainer = profileContainer;
    this.profileView = profileView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the XML root's layout_* attributes. A RecyclerView or
    // list parent will then supply its own default params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so bind always gets the inflated item root and never the parent.
    // When attachToParent is true a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: arrow, groupProfileView, lastMessage, lastMessageDate,
   * profileContainer, profileView, teamName. If several views are missing, only the earliest is
   * named.
   */
  @NonNull
  public static ItemChatHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.groupProfileView;
      GroupJerseyView groupProfileView = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileView == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageDate;
      TextView lastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That check
      // happens only after the first four lookups succeed.
      ConstraintLayout opponentRootContainer = (ConstraintLayout) rootView;

      id = R.id.profileContainer;
      FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileView;
      ProfileJerseyImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ItemChatHistoryBinding((ConstraintLayout) rootView, arrow, groupProfileView,
          lastMessage, lastMessageDate, opponentRootContainer, profileContainer, profileView,
          teamName);
    }
    // id still holds the ID that failed, because each lookup assigns it before searching.
    // getResourceName gives a readable name in the form "package:id/teamName".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing null was dereferenced. Callers
    // receive an unchecked exception whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the five text views of the item_timeline_event_kickoff layout.
 * inflate builds that layout and passes the root to bind, which finds each view by ID and either
 * returns a complete binding or throws for the first one missing. The root must be a
 * ConstraintLayout because bind casts it.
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

/**
 * Immutable: all fields are final and set only by the private constructor, which bind calls after
 * every lookup succeeds.
 */
public final class ItemTimelineEventKickoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMatchStartTitle;

  @NonNull
  public final TextView tvPlayersInLineupLeft;

  @NonNull
  public final TextView tvPlayersInLineupRight;

  @NonNull
  public final TextView tvPlayersLeft;

  @NonNull
  public final TextView tvPlayersRight;

  /**
   * Four of the five parameters are TextViews in a row, so argument order matters and bind
   * supplies them in this declared order.
   */
  private ItemTimelineEventKickoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMatchStartTitle, @NonNull TextView tvPlayersInLineupLeft,
      @NonNull TextView tvPlayersInLineupRight, @NonNull TextView tvPlayersLeft,
      @NonNull TextView tvPlayersRight) {
    this.rootView = rootView;
    this.tvMatchStartTitle = tvMatchStartTitle;
    this.tvPlayersInLineupLeft = tvPlayersInLineupLeft;
    this.tvPlayersInLineupRight = tvPlayersInLineupRight;
    this.tvPlayersLeft = tvPlayersLeft;
    this.tvPlayersRight = tvPlayersRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineEventKickoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineEventKickoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it is attached separately below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_event_kickoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineEventKickoffBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the error path, and id then holds the ID
    // that failed.
    missingId: {
      id = R.id.tvMatchStartTitle;
      TextView tvMatchStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStartTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayersInLineupLeft;
      TextView tvPlayersInLineupLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersInLineupLeft == null) {
        break missingId;
      }

      id = R.id.tvPlayersInLineupRight;
      TextView tvPlayersInLineupRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersInLineupRight == null) {
        break missingId;
      }

      id = R.id.tvPlayersLeft;
      TextView tvPlayersLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersLeft == null) {
        break missingId;
      }

      id = R.id.tvPlayersRight;
      TextView tvPlayersRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersRight == null) {
        break missingId;
      }

      return new ItemTimelineEventKickoffBinding((ConstraintLayout) rootView, tvMatchStartTitle,
          tvPlayersInLineupLeft, tvPlayersInLineupRight, tvPlayersLeft, tvPlayersRight);
    }
    // Checks run in field order, so if both tvPlayersLeft and tvPlayersRight are missing, only
    // tvPlayersLeft is named in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

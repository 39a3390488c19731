/*
 * Binds the item_timeline_event_time layout, whose only required child is one text view under a
 * ConstraintLayout root. inflate builds the layout and defers to bind, which returns the binding
 * or throws if that view is absent.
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

public final class ItemTimelineEventTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEventTime;

  private ItemTimelineEventTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineEventTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineEventTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_event_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineEventTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup; if tvEventTime exists but is not a TextView, the inferred cast throws
      // ClassCastException instead of reaching the null check.
      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      return new ItemTimelineEventTimeBinding((ConstraintLayout) rootView, tvEventTime);
    }
    // Reached only when tvEventTime is missing, so the message always names that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

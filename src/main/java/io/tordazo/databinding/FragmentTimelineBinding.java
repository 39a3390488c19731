/*
 * Binds the fragment_timeline layout: a ConstraintLayout whose nine required children include a
 * SwipeRefreshLayout, the timeline RecyclerView and an empty-state container with its date text.
 * Both inflate overloads end in bind, which resolves the children by ID in field order. If a child
 * is absent, bind stops at the first one and throws a NullPointerException naming it. Otherwise it
 * builds an instance with all nine references set.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here boostButton is a LinearLayout, while the field of the same name in FragmentTeamsBinding
   * is an ImageView. Each binding types its fields from its own layout.
   */
  @NonNull
  public final LinearLayout boostButton;

  /**
   * The empty-state views and timelineRecycler are bound side by side. This class sets no
   * visibility, so switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextView emptyStateDate;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * Lookup is by ID anywhere under the root, so timelineRecycler is found whether or not it is
   * nested inside this container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView timelineRecycler;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView topLabelText;

  private FragmentTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boostButton, @NonNull LinearLayout emptyStateContainer,
      @NonNull TextView emptyStateDate, @NonNull TextView leftLabel, @NonNull TextView rightLabel,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView timelineRecycler,
      @NonNull FrameLayout topContainer, @NonNull TextView topLabelText) {
    this.rootView = rootView;
    this.boostButton = boostButton;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateDate = emptyStateDate;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.swipeContainer = swipeContainer;
    this.timelineRecycler = timelineRecycler;
    this.topContainer = topContainer;
    this.topLabelText = topLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is a separate addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nine lookups, so after a break it holds the ID of the first
    // view that was not found.
    missingId: {
      id = R.id.boostButton;
      // findChildViewById returns null when the root is not a ViewGroup, so a non-container root
      // fails here with boostButton named.
      LinearLayout boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyStateDate;
      TextView emptyStateDate = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDate == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.timelineRecycler;
      RecyclerView timelineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecycler == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topLabelText;
      TextView topLabelText = ViewBindings.findChildViewById(rootView, id);
      if (topLabelText == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeeded. The root cast to ConstraintLayout
      // can still throw ClassCastException.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, boostButton, emptyStateContainer,
          emptyStateDate, leftLabel, rightLabel, swipeContainer, timelineRecycler, topContainer,
          topLabelText);
    }
    // The ID becomes its package:type/entry resource name for the exception message. No later
    // lookups are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

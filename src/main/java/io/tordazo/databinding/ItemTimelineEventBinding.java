/*
 * Keeps direct references to the views of the item_timeline_event layout so callers can reach them
 * without repeated ID lookups. The static inflate methods build the view tree from that layout and
 * hand its root to bind. bind resolves each required child by ID in a fixed order and either
 * returns a fully populated binding or throws as soon as one is absent. An instance only exposes
 * the views it was given and keeps no other state. The root must be a ConstraintLayout, since bind
 * casts it to that type.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.richpath.RichPathView;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only through inflate or bind, which make sure each reference was found before construction.
 */
public final class ItemTimelineEventBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it with
   * its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public view fields directly; each holds the view bind found under the ID of
   * the same name, and none is null once the binding exists.
   */
  @NonNull
  public final CardView endContainer;

  @NonNull
  public final ImageView eventActionImage;

  @NonNull
  public final ImageView ivCardImageLeft;

  @NonNull
  public final ImageView ivCardImageRight;

  @NonNull
  public final ImageView ivCardPlayedMid;

  @NonNull
  public final ImageView ivEffectsEnd;

  @NonNull
  public final ImageView ivEffectsStart;

  /**
   * layoutCardApply is a RelativeLayout while its Left and Right companions are LinearLayouts;
   * bind expects each to have its own declared type, so the classes here must match the layout.
   */
  @NonNull
  public final RelativeLayout layoutCardApply;

  @NonNull
  public final LinearLayout layoutCardApplyLeft;

  @NonNull
  public final LinearLayout layoutCardApplyRight;

  @NonNull
  public final LinearLayout layoutCardBoosted;

  @NonNull
  public final RelativeLayout layoutCardLeft;

  @NonNull
  public final RelativeLayout layoutCardRight;

  @NonNull
  public final RelativeLayout layoutEvent;

  @NonNull
  public final RelativeLayout layoutEventLeft;

  @NonNull
  public final RelativeLayout layoutEventRight;

  @NonNull
  public final LinearLayout layoutExpiresTimeRight;

  @NonNull
  public final TextView leftEventName;

  @NonNull
  public final TextView leftPlayerName;

  @NonNull
  public final TextView leftPoints;

  /**
   * RichPathView is a custom view class from the app's ui.custom.richpath package; it is looked up
   * and held exactly like the platform widgets.
   */
  @NonNull
  public final RichPathView pathViewEnd;

  @NonNull
  public final RichPathView pathViewStart;

  @NonNull
  public final TextView rightEventName;

  @NonNull
  public final TextView rightPlayerName;

  @NonNull
  public final TextView rightPoints;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup, so the root is
   * also reachable under a public name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * separator and separator2 are typed as plain View, so bind accepts any view class under those
   * IDs.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final CardView startContainer;

  @NonNull
  public final TextView tvCardExpireLeft;

  @NonNull
  public final TextView tvCardExpireRight;

  @NonNull
  public final TextView tvCardNameLeft;

  @NonNull
  public final TextView tvCardNameRight;

  @NonNull
  public final TextView tvCardStatusLeft;

  @NonNull
  public final TextView tvCardStatusRight;

  /**
   * Private so that instances come only from bind, which passes arguments in exactly this order;
   * many parameters share a type (TextView, RelativeLayout), so swapping two in the call would
   * still compile but bind the wrong views.
   */
  private ItemTimelineEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView endContainer, @NonNull ImageView eventActionImage,
      @NonNull ImageView ivCardImageLeft, @NonNull ImageView ivCardImageRight,
      @NonNull ImageView ivCardPlayedMid, @NonNull ImageView ivEffectsEnd,
      @NonNull ImageView ivEffectsStart, @NonNull RelativeLayout layoutCardApply,
      @NonNull LinearLayout layoutCardApplyLeft, @NonNull LinearLayout layoutCardApplyRight,
      @NonNull LinearLayout layoutCardBoosted, @NonNull RelativeLayout layoutCardLeft,
      @NonNull RelativeLayout layoutCardRight, @NonNull RelativeLayout layoutEvent,
      @NonNull RelativeLayout layoutEventLeft, @NonNull RelativeLayout layoutEventRight,
      @NonNull LinearLayout layoutExpiresTimeRight, @NonNull TextView leftEventName,
      @NonNull TextView leftPlayerName, @NonNull TextView leftPoints,
      @NonNull RichPathView pathViewEnd, @NonNull RichPathView pathViewStart,
      @NonNull TextView rightEventName, @NonNull TextView rightPlayerName,
      @NonNull TextView rightPoints, @NonNull ConstraintLayout rootLayout, @NonNull View separator,
      @NonNull View separator2, @NonNull CardView startContainer, @NonNull TextView tvCardExpireLeft,
      @NonNull TextView tvCardExpireRight, @NonNull TextView tvCardNameLeft,
      @NonNull TextView tvCardNameRight, @NonNull TextView tvCardStatusLeft,
      @NonNull TextView tvCardStatusRight) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.endContainer = endContainer;
    this.eventActionImage = eventActionImage;
    this.ivCardImageLeft = ivCardImageLeft;
    this.ivCardImageRight = ivCardImageRight;
    this.ivCardPlayedMid = ivCardPlayedMid;
    this.ivEffectsEnd = ivEffectsEnd;
    this.ivEffectsStart = ivEffectsStart;
    this.layoutCardApply = layoutCardApply;
    this.layoutCardApplyLeft = layoutCardApplyLeft;
    this.layoutCardApplyRight = layoutCardApplyRight;
    this.layoutCardBoosted = layoutCardBoosted;
    this.layoutCardLeft = layoutCardLeft;
    this.layoutCardRight = layoutCardRight;
    this.layoutEvent = layoutEvent;
    this.layoutEventLeft = layoutEventLeft;
    this.layoutEventRight = layoutEventRight;
    this.layoutExpiresTimeRight = layoutExpiresTimeRight;
    this.leftEventName = leftEventName;
    this.leftPlayerName = leftPlayerName;
    this.leftPoints = leftPoints;
    this.pathViewEnd = pathViewEnd;
    this.pathViewStart = pathViewStart;
    this.rightEventName = rightEventName;
    this.rightPlayerName = rightPlayerName;
    this.rightPoints = rightPoints;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.separator2 = separator2;
    this.startContainer = startContainer;
    this.tvCardExpireLeft = tvCardExpireLeft;
    this.tvCardExpireRight = tvCardExpireRight;
    this.tvCardNameLeft = tvCardNameLeft;
    this.tvCardNameRight = tvCardNameRight;
    this.tvCardStatusLeft = tvCardStatusLeft;
    this.tvCardStatusRight = tvCardStatusRight;
  }

  /**
   * Returns the root the binding was built from, typed as ConstraintLayout, which narrows the View
   * return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view not yet placed in a container: it delegates with a null parent and
   * no attaching, so the inflater has no parent from which to build layout params for the root.
   */
  @NonNull
  public static ItemTimelineEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_timeline_event and binds it; when attachToParent is true, parent must be
   * non-null because it is dereferenced to add the root.
   */
  @NonNull
  public static ItemTimelineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left to the explicit addView below, so the inflater
    // can use the parent to build the root's layout params and still returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_timeline_event, parent, false);
    // Attaching happens before bind, so if a required child is missing, the root is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, so a layout that lacks a required ID fails here even though
    // inflation succeeded.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID, in the order the fields are declared, and
   * constructs the binding only when every one is found; on a missing ID it throws
   * NullPointerException naming that resource.
   */
  @NonNull
  public static ItemTimelineEventBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it still holds the failing ID when control breaks out of the
    // block below.
    int id;
    // The labeled block gives one exit for failure: each null check breaks out, skips the return
    // and lands on the error path after the block, so no view is ever passed on as null.
    missingId: {
      id = R.id.endContainer;
      // findChildViewById returns null when no view under rootView has the ID, which the check
      // below tests; its result type is inferred from the variable, so a view under this ID that
      // is not a CardView fails with ClassCastException here instead.
      CardView endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.eventActionImage;
      ImageView eventActionImage = ViewBindings.findChildViewById(rootView, id);
      if (eventActionImage == null) {
        break missingId;
      }

      id = R.id.ivCardImageLeft;
      ImageView ivCardImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImageLeft == null) {
        break missingId;
      }

      id = R.id.ivCardImageRight;
      ImageView ivCardImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImageRight == null) {
        break missingId;
      }

      id = R.id.ivCardPlayedMid;
      ImageView ivCardPlayedMid = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPlayedMid == null) {
        break missingId;
      }

      id = R.id.ivEffectsEnd;
      ImageView ivEffectsEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectsEnd == null) {
        break missingId;
      }

      id = R.id.ivEffectsStart;
      ImageView ivEffectsStart = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectsStart == null) {
        break missingId;
      }

      id = R.id.layoutCardApply;
      RelativeLayout layoutCardApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApply == null) {
        break missingId;
      }

      id = R.id.layoutCardApplyLeft;
      LinearLayout layoutCardApplyLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyLeft == null) {
        break missingId;
      }

      id = R.id.layoutCardApplyRight;
      LinearLayout layoutCardApplyRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyRight == null) {
        break missingId;
      }

      id = R.id.layoutCardBoosted;
      LinearLayout layoutCardBoosted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBoosted == null) {
        break missingId;
      }

      id = R.id.layoutCardLeft;
      RelativeLayout layoutCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLeft == null) {
        break missingId;
      }

      id = R.id.layoutCardRight;
      RelativeLayout layoutCardRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRight == null) {
        break missingId;
      }

      id = R.id.layoutEvent;
      RelativeLayout layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.layoutEventLeft;
      RelativeLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      id = R.id.layoutEventRight;
      RelativeLayout layoutEventRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventRight == null) {
        break missingId;
      }

      id = R.id.layoutExpiresTimeRight;
      LinearLayout layoutExpiresTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiresTimeRight == null) {
        break missingId;
      }

      id = R.id.leftEventName;
      TextView leftEventName = ViewBindings.findChildViewById(rootView, id);
      if (leftEventName == null) {
        break missingId;
      }

      id = R.id.leftPlayerName;
      TextView leftPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerName == null) {
        break missingId;
      }

      id = R.id.leftPoints;
      TextView leftPoints = ViewBindings.findChildViewById(rootView, id);
      if (leftPoints == null) {
        break missingId;
      }

      // The same find, null-check and break steps apply to the custom RichPathView, so a missing
      // path view is reported like any other.
      id = R.id.pathViewEnd;
      RichPathView pathViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (pathViewEnd == null) {
        break missingId;
      }

      id = R.id.pathViewStart;
      RichPathView pathViewStart = ViewBindings.findChildViewById(rootView, id);
      if (pathViewStart == null) {
        break missingId;
      }

      id = R.id.rightEventName;
      TextView rightEventName = ViewBindings.findChildViewById(rootView, id);
      if (rightEventName == null) {
        break missingId;
      }

      id = R.id.rightPlayerName;
      TextView rightPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerName == null) {
        break missingId;
      }

      id = R.id.rightPoints;
      TextView rightPoints = ViewBindings.findChildViewById(rootView, id);
      if (rightPoints == null) {
        break missingId;
      }

      // No lookup for the root: rootView itself is cast, so this cannot be null, but a root that
      // is not a ConstraintLayout throws ClassCastException here, before separator and the later
      // IDs are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is updated again before each remaining lookup, so a missing separator is reported under
      // its own name, not under rightPoints.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.startContainer;
      CardView startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.tvCardExpireLeft;
      TextView tvCardExpireLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpireLeft == null) {
        break missingId;
      }

      id = R.id.tvCardExpireRight;
      TextView tvCardExpireRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpireRight == null) {
        break missingId;
      }

      id = R.id.tvCardNameLeft;
      TextView tvCardNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameLeft == null) {
        break missingId;
      }

      id = R.id.tvCardNameRight;
      TextView tvCardNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameRight == null) {
        break missingId;
      }

      id = R.id.tvCardStatusLeft;
      TextView tvCardStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusLeft == null) {
        break missingId;
      }

      id = R.id.tvCardStatusRight;
      TextView tvCardStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root, and
      // rootLayout receives the same object, so getRoot and rootLayout give one view.
      return new ItemTimelineEventBinding((ConstraintLayout) rootView, endContainer,
          eventActionImage, ivCardImageLeft, ivCardImageRight, ivCardPlayedMid, ivEffectsEnd,
          ivEffectsStart, layoutCardApply, layoutCardApplyLeft, layoutCardApplyRight,
          layoutCardBoosted, layoutCardLeft, layoutCardRight, layoutEvent, layoutEventLeft,
          layoutEventRight, layoutExpiresTimeRight, leftEventName, leftPlayerName, leftPoints,
          pathViewEnd, pathViewStart, rightEventName, rightPlayerName, rightPoints, rootLayout,
          separator, separator2, startContainer, tvCardExpireLeft, tvCardExpireRight, tvCardNameLeft,
          tvCardNameRight, tvCardStatusLeft, tvCardStatusRight);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so the message names the first missing view in lookup order. For example, if both
    // separator and tvCardNameLeft are absent, separator is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes out as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

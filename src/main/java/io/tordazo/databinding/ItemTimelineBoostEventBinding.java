/*
 * Holds references to a timeline boost-event row: a RelativeLayout root with left and right groups
 * of container, count, description and name, plus an action image and a separator. inflate creates
 * the layout and passes it to bind. bind resolves ten children by ID in a fixed order and stops at
 * the first one missing, throwing with its resource name. The root is exposed both through getRoot
 * and as rootLayout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemTimelineBoostEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is assigned exactly once in the constructor and never changes afterwards.
   */
  @NonNull
  public final ImageView boostEventActionImage;

  @NonNull
  public final RelativeLayout leftBoostContainer;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final TextView leftDescription;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final RelativeLayout rightBoostContainer;

  @NonNull
  public final TextView rightCount;

  @NonNull
  public final TextView rightDescription;

  @NonNull
  public final TextView rightName;

  /**
   * Refers to the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as a plain View, so this lookup succeeds for a view of any class carrying the separator
   * ID.
   */
  @NonNull
  public final View separator;

  private ItemTimelineBoostEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boostEventActionImage, @NonNull RelativeLayout leftBoostContainer,
      @NonNull TextView leftCount, @NonNull TextView leftDescription, @NonNull TextView leftName,
      @NonNull RelativeLayout rightBoostContainer, @NonNull TextView rightCount,
      @NonNull TextView rightDescription, @NonNull TextView rightName,
      @NonNull RelativeLayout rootLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.boostEventActionImage = boostEventActionImage;
    this.leftBoostContainer = leftBoostContainer;
    this.leftCount = leftCount;
    this.leftDescription = leftDescription;
    this.leftName = leftName;
    this.rightBoostContainer = rightBoostContainer;
    this.rightCount = rightCount;
    this.rightDescription = rightDescription;
    this.rightName = rightName;
    this.rootLayout = rootLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBoostEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBoostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_boost_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBoostEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first missing view. For example, if boostEventActionImage, leftBoostContainer, leftCount and
    // leftDescription are found but leftName is not, the exception names leftName and none of the
    // right-side views are searched.
    missingId: {
      // The order of the lookups decides which ID is reported when several views are missing.
      id = R.id.boostEventActionImage;
      ImageView boostEventActionImage = ViewBindings.findChildViewById(rootView, id);
      if (boostEventActionImage == null) {
        break missingId;
      }

      id = R.id.leftBoostContainer;
      // The assignment target fixes the expected type. A view with this ID that is not a
      // RelativeLayout would fail the implicit cast.
      RelativeLayout leftBoostContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBoostContainer == null) {
        break missingId;
      }

      id = R.id.leftCount;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.leftDescription;
      TextView leftDescription = ViewBindings.findChildViewById(rootView, id);
      if (leftDescription == null) {
        break missingId;
      }

      id = R.id.leftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.rightBoostContainer;
      RelativeLayout rightBoostContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightBoostContainer == null) {
        break missingId;
      }

      id = R.id.rightCount;
      TextView rightCount = ViewBindings.findChildViewById(rootView, id);
      if (rightCount == null) {
        break missingId;
      }

      id = R.id.rightDescription;
      TextView rightDescription = ViewBindings.findChildViewById(rootView, id);
      if (rightDescription == null) {
        break missingId;
      }

      id = R.id.rightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast before the last lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, even if separator is missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // This is the last required child. Only once it is found is the holder built.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as rootLayout, so both fields point to one
      // object.
      return new ItemTimelineBoostEventBinding((RelativeLayout) rootView, boostEventActionImage,
          leftBoostContainer, leftCount, leftDescription, leftName, rightBoostContainer, rightCount,
          rightDescription, rightName, rootLayout, separator);
    }
    // getResourceName converts the numeric ID into its readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

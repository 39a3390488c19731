/*
 * Holds typed references to the views of the item_notification_center layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind finds each required child by id in a fixed order
 * and builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemNotificationCenterBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFee;

  @NonNull
  public final RelativeLayout layoutUserJersey;

  /**
   * Not found by id: bind fills it by casting the root, so it refers to the same view as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvEntryFeeTitle;

  @NonNull
  public final TextView tvEntryFeeValue;

  @NonNull
  public final TextView tvMaxSeatTitle;

  @NonNull
  public final TextView tvMaxSeatValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in only views it actually found.
   */
  private ItemNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileJerseyImageView ivUserJersey, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutFee, @NonNull RelativeLayout layoutUserJersey,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvEntryFeeTitle,
      @NonNull TextView tvEntryFeeValue, @NonNull TextView tvMaxSeatTitle,
      @NonNull TextView tvMaxSeatValue, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUserJersey = ivUserJersey;
    this.layoutContent = layoutContent;
    this.layoutFee = layoutFee;
    this.layoutUserJersey = layoutUserJersey;
    this.rootContainer = rootContainer;
    this.tvEntryFeeTitle = tvEntryFeeTitle;
    this.tvEntryFeeValue = tvEntryFeeValue;
    this.tvMaxSeatTitle = tvMaxSeatTitle;
    this.tvMaxSeatValue = tvMaxSeatValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the root is not attached.
   */
  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params for the root, then
   * adds the root by hand when asked. parent must be non-null whenever attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, which is why the
      // root's own view is taken by cast further down rather than by id.
      id = R.id.ivUserJersey;
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFee;
      LinearLayout layoutFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layoutUserJersey;
      RelativeLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserJersey == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out of the block; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvEntryFeeTitle;
      TextView tvEntryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvEntryFeeValue;
      TextView tvEntryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFeeValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSeatTitle;
      TextView tvMaxSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeatTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxSeatValue;
      TextView tvMaxSeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSeatValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationCenterBinding((ConstraintLayout) rootView, ivUserJersey,
          layoutContent, layoutFee, layoutUserJersey, rootContainer, tvEntryFeeTitle,
          tvEntryFeeValue, tvMaxSeatTitle, tvMaxSeatValue, tvTime, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/entry,
    // for the message. For example, if every view before tvTime is found but tvTime is missing, id
    // still holds R.id.tvTime and the message names tvTime, even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_group_member layout, a ConstraintLayout root with ten looked-up children, to a
 * set of public final fields. inflate creates the view tree and passes it to bind. bind alone
 * constructs the object after checking each child, so code holding an instance can use any field
 * without a null check. opponentRootContainer is not a child at all but the root view, so it and
 * getRoot() name the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout columnsLabels;

  @NonNull
  public final TextView itemPosition;

  @NonNull
  public final RelativeLayout layoutUserJersey;

  /**
   * Same object as rootView, so changing its padding, background or visibility changes the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout opponentRootContainer;

  @NonNull
  public final ImageView placeImage;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout positionContainer;

  @NonNull
  public final ProfileJerseyImageView profileView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tvUserFlag;

  @NonNull
  public final TextView youLabel;

  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout columnsLabels, @NonNull TextView itemPosition,
      @NonNull RelativeLayout layoutUserJersey, @NonNull ConstraintLayout opponentRootContainer,
      @NonNull ImageView placeImage, @NonNull TextView pointsText,
      @NonNull LinearLayout positionContainer, @NonNull ProfileJerseyImageView profileView,
      @NonNull TextView teamName, @NonNull TextView tvUserFlag, @NonNull TextView youLabel) {
    this.rootView = rootView;
    this.columnsLabels = columnsLabels;
    this.itemPosition = itemPosition;
    this.layoutUserJersey = layoutUserJersey;
    this.opponentRootContainer = opponentRootContainer;
    this.placeImage = placeImage;
    this.pointsText = pointsText;
    this.positionContainer = positionContainer;
    this.profileView = profileView;
    this.teamName = teamName;
    this.tvUserFlag = tvUserFlag;
    this.youLabel = youLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container without
    // adding it. With parent null those params are not produced.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent, because attachToParent true with parent null reaches
      // addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.columnsLabels;
      LinearLayout columnsLabels = ViewBindings.findChildViewById(rootView, id);
      if (columnsLabels == null) {
        break missingId;
      }

      id = R.id.itemPosition;
      TextView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.layoutUserJersey;
      RelativeLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserJersey == null) {
        break missingId;
      }

      // The cast sits between lookups. A wrong root type throws ClassCastException here, after
      // columnsLabels, itemPosition and layoutUserJersey are found but before placeImage is
      // searched. In such a layout a missing placeImage shows up as a cast failure instead.
      ConstraintLayout opponentRootContainer = (ConstraintLayout) rootView;

      id = R.id.placeImage;
      ImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.positionContainer;
      LinearLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.profileView;
      // ProfileJerseyImageView is a custom view class. The layout must declare this id with that
      // class, or the assignment fails with ClassCastException.
      ProfileJerseyImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.tvUserFlag;
      TextView tvUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFlag == null) {
        break missingId;
      }

      // Ten children are searched in all. A layout missing several of them reports only the
      // earliest in this order, so a layout missing both teamName and youLabel gives a message
      // naming teamName.
      id = R.id.youLabel;
      TextView youLabel = ViewBindings.findChildViewById(rootView, id);
      if (youLabel == null) {
        break missingId;
      }

      return new ItemGroupMemberBinding((ConstraintLayout) rootView, columnsLabels, itemPosition,
          layoutUserJersey, opponentRootContainer, placeImage, pointsText, positionContainer,
          profileView, teamName, tvUserFlag, youLabel);
    }
    // Builds the error text from the id left by the failed step. getResourceName gives the
    // package:type/entry form and throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

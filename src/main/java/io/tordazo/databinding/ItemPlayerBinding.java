/*
 * Binds the item_player layout, whose root is a FrameLayout rather than a ConstraintLayout, so
 * getRoot and the rootPlayerContainer field both return FrameLayout. bind looks up nine children
 * by id in a fixed order, from favourite to pointsContainer, and stops at the first missing one
 * with a NullPointerException naming it. Only when all nine exist does it cast the root and build
 * the instance. Both inflate overloads produce the root and pass it to bind.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.SquareImageView;

public final class ItemPlayerBinding implements ViewBinding {
  /**
   * Same object as rootPlayerContainer; both come from the one root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as SquareImageView, so the view under favourite must be that type or a subtype.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SquareImageView favourite;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Shares the R.id.playerCheck id with ItemOpponentBinding, where it is a PickImageView. Lookups
   * search only this root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView playerCheck;

  @NonNull
  public final ImageView playerJerseyImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPoints;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView playerTime;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final FrameLayout rootPlayerContainer;

  private ItemPlayerBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView favourite,
      @NonNull LinearLayout linearLayout, @NonNull ImageView playerCheck,
      @NonNull ImageView playerJerseyImage, @NonNull TextView playerName,
      @NonNull TextView playerPoints, @NonNull TextView playerTeam, @NonNull TextView playerTime,
      @NonNull LinearLayout pointsContainer, @NonNull FrameLayout rootPlayerContainer) {
    this.rootView = rootView;
    this.favourite = favourite;
    this.linearLayout = linearLayout;
    this.playerCheck = playerCheck;
    this.playerJerseyImage = playerJerseyImage;
    this.playerName = playerName;
    this.playerPoints = playerPoints;
    this.playerTeam = playerTeam;
    this.playerTime = playerTime;
    this.pointsContainer = pointsContainer;
    this.rootPlayerContainer = rootPlayerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards with addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.favourite;
      SquareImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.playerCheck;
      ImageView playerCheck = ViewBindings.findChildViewById(rootView, id);
      if (playerCheck == null) {
        break missingId;
      }

      id = R.id.playerJerseyImage;
      ImageView playerJerseyImage = ViewBindings.findChildViewById(rootView, id);
      if (playerJerseyImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPoints;
      TextView playerPoints = ViewBindings.findChildViewById(rootView, id);
      if (playerPoints == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.playerTime;
      TextView playerTime = ViewBindings.findChildViewById(rootView, id);
      if (playerTime == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // A cast, not a lookup, placed after all nine checks; a root other than a FrameLayout throws
      // a ClassCastException here.
      FrameLayout rootPlayerContainer = (FrameLayout) rootView;

      return new ItemPlayerBinding((FrameLayout) rootView, favourite, linearLayout, playerCheck,
          playerJerseyImage, playerName, playerPoints, playerTeam, playerTime, pointsContainer,
          rootPlayerContainer);
    }
    // If favourite and playerTime are both missing, the block is left at the first check, so id is
    // R.id.favourite and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the player layout, rooted at a ConstraintLayout, to typed references for an effects image,
 * the player image and its bounding RelativeLayout, name and points TextViews, a
 * CircleProgressView and the name container. inflate loads R.layout.view_player and hands the tree
 * to bind. bind looks up seven children by id in a fixed order and constructs the binding only
 * when all of them are present. The first absent id stops the lookups and is reported by resource
 * name in a NullPointerException, so ids later in the sequence are not checked in that case.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import io.tordazo.R;

public final class ViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, cast in bind, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final RelativeLayout layoutBoundPlayerImage;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPoints;

  @NonNull
  public final CircleProgressView playerProgress;

  @NonNull
  public final RelativeLayout viewPlayerName;

  private ViewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivEffects,
      @NonNull RelativeLayout layoutBoundPlayerImage, @NonNull ImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerPoints,
      @NonNull CircleProgressView playerProgress, @NonNull RelativeLayout viewPlayerName) {
    this.rootView = rootView;
    this.container = container;
    this.ivEffects = ivEffects;
    this.layoutBoundPlayerImage = layoutBoundPlayerImage;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPoints = playerPoints;
    this.playerProgress = playerProgress;
    this.viewPlayerName = viewPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException for any root type other than ConstraintLayout, before
      // any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivEffects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.layoutBoundPlayerImage;
      RelativeLayout layoutBoundPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoundPlayerImage == null) {
        break missingId;
      }

      id = R.id.playerImage;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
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

      id = R.id.playerProgress;
      CircleProgressView playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.viewPlayerName;
      RelativeLayout viewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerName == null) {
        break missingId;
      }

      return new ViewPlayerBinding((ConstraintLayout) rootView, container, ivEffects,
          layoutBoundPlayerImage, playerImage, playerName, playerPoints, playerProgress,
          viewPlayerName);
    }
    // This line is reached only through a break, so id holds the id that failed. For example, if
    // ivEffects through playerPoints resolve but playerProgress does not, the message ends with
    // the full resource name of playerProgress in package:type/entry form, and viewPlayerName is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

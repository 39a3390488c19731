/*
 * Holds references to a team background tile: a ConstraintLayout root, a background ImageView and
 * a CardView border. inflate creates the layout and passes it to bind. bind casts the root first,
 * then looks up ivBackground and viewSelectedBorder in that order, throwing with the first missing
 * ID. The root is also exposed as cardContainer.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemTeamBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final CardView viewSelectedBorder;

  private ItemTeamBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView ivBackground,
      @NonNull CardView viewSelectedBorder) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivBackground = ivBackground;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBackgroundBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even if the children are missing.
    ConstraintLayout cardContainer = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Checked only after ivBackground has been found. If both views are missing, the message
      // names ivBackground.
      id = R.id.viewSelectedBorder;
      CardView viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // cardContainer and rootView are the same ConstraintLayout object.
      return new ItemTeamBackgroundBinding((ConstraintLayout) rootView, cardContainer, ivBackground,
          viewSelectedBorder);
    }
    // Builds the NullPointerException message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

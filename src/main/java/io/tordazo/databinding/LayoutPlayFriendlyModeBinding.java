/*
 * Binds a ConstraintLayout section that nests another layout: inflate builds the tree and bind
 * resolves ivLine, the included layoutJoinChallenge view and two TextViews by id. The included
 * view is wrapped by LayoutJoinOrCreateChallengeBinding.bind, so the returned object exposes that
 * nested binding rather than a raw view. Any missing id in this layout throws with its resource
 * name.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutPlayFriendlyModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  /**
   * Nested binding built from the view found under layoutJoinChallenge, not a View itself.
   */
  @NonNull
  public final LayoutJoinOrCreateChallengeBinding layoutJoinChallenge;

  @NonNull
  public final TextView tvFriendlyModeDescription;

  @NonNull
  public final TextView tvFriendlyModeTitle;

  private LayoutPlayFriendlyModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLine, @NonNull LayoutJoinOrCreateChallengeBinding layoutJoinChallenge,
      @NonNull TextView tvFriendlyModeDescription, @NonNull TextView tvFriendlyModeTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.layoutJoinChallenge = layoutJoinChallenge;
    this.tvFriendlyModeDescription = tvFriendlyModeDescription;
    this.tvFriendlyModeTitle = tvFriendlyModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayFriendlyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayFriendlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent's layout params on the
    // root while leaving attaching optional; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_play_friendly_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayFriendlyModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layoutJoinChallenge;
      // Looked up as a plain View, since it is handed whole to the nested binding's bind next.
      View layoutJoinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinChallenge == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates directly and is
      // not converted into the missing-id message below.
      LayoutJoinOrCreateChallengeBinding binding_layoutJoinChallenge = LayoutJoinOrCreateChallengeBinding.bind(layoutJoinChallenge);

      id = R.id.tvFriendlyModeDescription;
      TextView tvFriendlyModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyModeDescription == null) {
        break missingId;
      }

      id = R.id.tvFriendlyModeTitle;
      TextView tvFriendlyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyModeTitle == null) {
        break missingId;
      }

      return new LayoutPlayFriendlyModeBinding((ConstraintLayout) rootView, ivLine,
          binding_layoutJoinChallenge, tvFriendlyModeDescription, tvFriendlyModeTitle);
    }
    // Only reached via break, with id naming the first view not found; e.g. ivLine present but
    // tvFriendlyModeTitle absent gives a message naming tvFriendlyModeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

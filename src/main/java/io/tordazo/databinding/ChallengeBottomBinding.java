/*
 * Binds a layout rooted in a ConstraintLayout that holds one required view, the invite button.
 * Each inflate overload inflates the layout and passes the root to bind. bind finds the button by
 * id and throws a NullPointerException naming that id when it is absent.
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

public final class ChallengeBottomBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInviteFriend;

  private ChallengeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnInviteFriend) {
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The root is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.challenge_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeBottomBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnInviteFriend;
      TextView btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      // Reached only when the button was found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ChallengeBottomBinding((ConstraintLayout) rootView, btnInviteFriend);
    }
    // With a single lookup, id can only be R.id.btnInviteFriend here, so its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_opponent layout, whose ConstraintLayout root is exposed both through getRoot and
 * as opponentRootContainer. bind casts the root first, then finds four children by id in order. It
 * throws a NullPointerException that names the first missing one. The inflate overloads create the
 * root and hand it to bind.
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
import io.tordazo.ui.custom.PickImageView;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemOpponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by casting the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout opponentRootContainer;

  @NonNull
  public final PickImageView playerCheck;

  @NonNull
  public final ProfileJerseyImageView profileView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView userName;

  private ItemOpponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout opponentRootContainer, @NonNull PickImageView playerCheck,
      @NonNull ProfileJerseyImageView profileView, @NonNull TextView teamName,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.opponentRootContainer = opponentRootContainer;
    this.playerCheck = playerCheck;
    this.profileView = profileView;
    this.teamName = teamName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ItemOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException before a
      // missing child could be reported.
      ConstraintLayout opponentRootContainer = (ConstraintLayout) rootView;

      id = R.id.playerCheck;
      PickImageView playerCheck = ViewBindings.findChildViewById(rootView, id);
      if (playerCheck == null) {
        break missingId;
      }

      id = R.id.profileView;
      ProfileJerseyImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // The ids for the two text views are team_name and user_name, which differ from the field
      // names; the layout must keep these exact ids for the lookups to succeed.
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as opponentRootContainer.
      return new ItemOpponentBinding((ConstraintLayout) rootView, opponentRootContainer,
          playerCheck, profileView, teamName, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one friend row: a LinearLayout root with a header title, an opponent container frame, a
 * jersey profile image, a right-side label icon, and team and user name texts. inflate builds the
 * row and passes it to bind. bind looks up all six children by ID in declaration order and throws
 * on the first absent one. Every field is final, so a binding stays tied to the one row it was
 * created for.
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
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemAccountFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final FrameLayout opponentRootContainer;

  /**
   * Custom jersey image view from the app's ui.custom package.
   */
  @NonNull
  public final ProfileJerseyImageView profileView;

  @NonNull
  public final ImageView rightLabel;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView userName;

  private ItemAccountFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull FrameLayout opponentRootContainer, @NonNull ProfileJerseyImageView profileView,
      @NonNull ImageView rightLabel, @NonNull TextView teamName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.opponentRootContainer = opponentRootContainer;
    this.profileView = profileView;
    this.rightLabel = rightLabel;
    this.teamName = teamName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but nothing is attached during inflation, so the row
    // itself comes back for bind. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_account_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the error path can name whichever view was missing.
    // The order only affects which ID is reported when several are absent.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.opponentRootContainer;
      FrameLayout opponentRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (opponentRootContainer == null) {
        break missingId;
      }

      id = R.id.profileView;
      // The cast to ProfileJerseyImageView happens at assignment, so a different view type under
      // this ID throws ClassCastException.
      ProfileJerseyImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      ImageView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemAccountFriendBinding((LinearLayout) rootView, headerTitle,
          opponentRootContainer, profileView, rightLabel, teamName, userName);
    }
    // For example, if both teamName and userName are absent, id is R.id.teamName, because the
    // search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the close image and the got-it button of the dialog_leader_board layout,
 * rooted in a LinearLayout. inflate builds the tree and delegates to bind. bind resolves both ids
 * in order and builds the final holder on success; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView despite its button-style name, so only ImageView members are available
   * through this field.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnGotIt;

  private DialogLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnGotIt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is then called on it; the
    // inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.dialog_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // btnClose is tried first, so if it is missing btnGotIt is never looked up and the report
    // names btnClose.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Reached only after both lookups found a view; the root cast needs a LinearLayout or throws
      // ClassCastException.
      return new DialogLeaderBoardBinding((LinearLayout) rootView, btnClose, btnGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

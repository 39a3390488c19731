/*
 * Binds the dialog_check_email layout, whose ConstraintLayout root has five required children.
 * inflate creates the tree and passes its root to bind. bind finds each child by ID in turn and
 * throws NullPointerException naming the first one absent.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogCheckEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView tvSendEmailAgain;

  @NonNull
  public final TextView tvTermAndCondition;

  private DialogCheckEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutContent, @NonNull TextView okButton,
      @NonNull TextView tvSendEmailAgain, @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutContent = layoutContent;
    this.okButton = okButton;
    this.tvSendEmailAgain = tvSendEmailAgain;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The addView call
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckEmailBinding bind(@NonNull View rootView) {
    int id;
    // On full success the block returns. Any break falls through to build the error from the last
    // id set. For example, the error reports R.id.okButton when btnClose and layoutContent were
    // found but okButton was not.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The resource ID is layout_content while the field is layoutContent. An error for this view
      // therefore reports a name ending in id/layout_content, not the field name.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvSendEmailAgain;
      TextView tvSendEmailAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmailAgain == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout or a ClassCastException is
      // thrown.
      return new DialogCheckEmailBinding((ConstraintLayout) rootView, btnClose, layoutContent,
          okButton, tvSendEmailAgain, tvTermAndCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

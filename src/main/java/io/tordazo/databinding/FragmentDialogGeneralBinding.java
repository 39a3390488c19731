/*
 * Binds a general dialog layout rooted in a ConstraintLayout to a close button and five TextViews:
 * description, two sub-content lines, title and ok label. inflate builds the tree and delegates to
 * bind, and bind can also wrap an existing tree. Six lookups run in a fixed order before
 * construction, so an instance only exists when all six children are present.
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

public final class FragmentDialogGeneralBinding implements ViewBinding {
  /**
   * Returned as a ConstraintLayout by getRoot, which matches the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogDescription;

  /**
   * Two numbered sub-content text views, bound separately and looked up in numeric order.
   */
  @NonNull
  public final TextView dialogSubContent1;

  @NonNull
  public final TextView dialogSubContent2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView okButton;

  private FragmentDialogGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogDescription,
      @NonNull TextView dialogSubContent1, @NonNull TextView dialogSubContent2,
      @NonNull TextView dialogTitle, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogDescription = dialogDescription;
    this.dialogSubContent1 = dialogSubContent1;
    this.dialogSubContent2 = dialogSubContent2;
    this.dialogTitle = dialogTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent. A true
    // attachToParent then adds it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the id of the failing lookup out of the block. If dialogSubContent2 is the
    // only absent view, the fourth lookup fails and id ends as R.id.dialogSubContent2.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogSubContent1;
      TextView dialogSubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubContent1 == null) {
        break missingId;
      }

      id = R.id.dialogSubContent2;
      TextView dialogSubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubContent2 == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all six views were found. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentDialogGeneralBinding((ConstraintLayout) rootView, closeButton,
          dialogDescription, dialogSubContent1, dialogSubContent2, dialogTitle, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

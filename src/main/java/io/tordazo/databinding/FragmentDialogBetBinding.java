/*
 * Binds a bet dialog layout rooted in a FrameLayout to its close button, description and title
 * text, image and ok label. Either inflate overload builds the tree and passes it to bind, which
 * checks all five children before constructing, so a returned binding has no missing field.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentDialogBetBinding implements ViewBinding {
  /**
   * getRoot exposes this as a FrameLayout, the type the cast in bind demands.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * okButton is bound as a TextView, so code that treats it as a Button would not compile against
   * this field.
   */
  @NonNull
  public final TextView okButton;

  private FragmentDialogBetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogDescription,
      @NonNull ImageView dialogImage, @NonNull TextView dialogTitle, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogDescription = dialogDescription;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of parent.
    // Attaching is then done here only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the message: with dialogImage and okButton both absent, the third
    // check breaks first and id names dialogImage.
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

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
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

      // The FrameLayout cast happens last, after every child lookup has succeeded.
      return new FragmentDialogBetBinding((FrameLayout) rootView, closeButton, dialogDescription,
          dialogImage, dialogTitle, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

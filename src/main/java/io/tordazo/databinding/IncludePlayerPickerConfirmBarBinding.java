/*
 * Binds the player-picker confirm bar, a FrameLayout root with a single ImageView confirm button.
 * It follows the same steps as the create-group bar, except that the view under R.id.confirmButton
 * is typed as an ImageView, so this layout must declare an image view there.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class IncludePlayerPickerConfirmBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView confirmButton;

  /**
   * Points to the root FrameLayout, not to a child.
   */
  @NonNull
  public final FrameLayout confirmContainer;

  private IncludePlayerPickerConfirmBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView confirmButton, @NonNull FrameLayout confirmContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmContainer = confirmContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayerPickerConfirmBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayerPickerConfirmBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned view is this bar; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_player_picker_confirm_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayerPickerConfirmBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The container ID sits on the root, so it is taken by cast; a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout confirmContainer = (FrameLayout) rootView;

      return new IncludePlayerPickerConfirmBarBinding((FrameLayout) rootView, confirmButton,
          confirmContainer);
    }
    // confirmButton is the only lookup, so id here is always R.id.confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

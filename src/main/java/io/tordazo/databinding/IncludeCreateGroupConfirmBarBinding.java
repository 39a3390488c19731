/*
 * Binds the create-group confirm bar, a FrameLayout root with one TextView button, to typed
 * fields. Callers either inflate it or pass an existing view to bind. bind checks that the button
 * exists and reuses the root as confirmContainer.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class IncludeCreateGroupConfirmBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * Refers to the root view, so this field and rootView point to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout confirmContainer;

  private IncludeCreateGroupConfirmBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull FrameLayout confirmContainer) {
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
  public static IncludeCreateGroupConfirmBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateGroupConfirmBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the bar itself rather than the parent, so bind
    // receives the right view. A true flag then adds the bar to parent, which must be non-null.
    View root = inflater.inflate(R.layout.include_create_group_confirm_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateGroupConfirmBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No lookup here: the container ID belongs to the root, which the child search does not
      // cover. The cast throws ClassCastException if the root is another type.
      FrameLayout confirmContainer = (FrameLayout) rootView;

      return new IncludeCreateGroupConfirmBarBinding((FrameLayout) rootView, confirmButton,
          confirmContainer);
    }
    // Reached only when confirmButton is missing, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

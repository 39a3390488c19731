/*
 * Binds the item_bottom layout, whose ConstraintLayout root exposes no child views, so the binding
 * holds only that root. inflate creates the layout without letting the inflater attach it, adds it
 * to parent if asked, and passes it to bind. bind only checks for null and casts.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    // The only check here, because no child ids are looked up. A null root throws with the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemBottomBinding((ConstraintLayout) rootView);
  }
}

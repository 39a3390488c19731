/*
 * Binds a FrameLayout that wraps one SnapRecyclerView, giving callers typed access to it after
 * inflate or bind. If the recycler is absent, bind throws a NullPointerException naming its ID.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.SnapRecyclerView;

public final class IncludeWhiteSnapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom recycler type from the app's ui.custom package. The lookup result is cast to it, so the
   * layout must declare that class for this ID.
   */
  @NonNull
  public final SnapRecyclerView snapRecyclerView;

  private IncludeWhiteSnapViewBinding(@NonNull FrameLayout rootView,
      @NonNull SnapRecyclerView snapRecyclerView) {
    this.rootView = rootView;
    this.snapRecyclerView = snapRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteSnapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWhiteSnapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the returned view; the optional manual attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_white_snap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWhiteSnapViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.snapRecyclerView;
      SnapRecyclerView snapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snapRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new IncludeWhiteSnapViewBinding((FrameLayout) rootView, snapRecyclerView);
    }
    // The snap recycler is the only lookup, so the message always names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that has no id-bearing children, so the binding holds only the root view, which
 * may be any View type. inflate loads R.layout.view_line_separate and passes the result to bind,
 * which performs no child lookups.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class ViewLineSeparateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineSeparateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineSeparateBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", rather than
    // later when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineSeparateBinding(rootView);
  }
}

/*
 * Binds the fixture header layout, a ConstraintLayout root with one title text view. bind does a
 * single lookup for that view and throws with its resource name if it is absent.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FixtureHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderTitle;

  private FixtureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fixture_header, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureHeaderBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the lookup and its failure path sit
    // inline.
    int id = R.id.tvHeaderTitle;
    TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvHeaderTitle == null) {
      // For example, a layout that lacks tvHeaderTitle produces the fixed prefix followed by that
      // ID's resource name in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new FixtureHeaderBinding((ConstraintLayout) rootView, tvHeaderTitle);
  }
}

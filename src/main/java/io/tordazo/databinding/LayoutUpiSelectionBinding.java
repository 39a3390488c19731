/*
 * Wraps the layout_upi_selection layout in a binding that exposes its root LinearLayout and two
 * required children as fields. inflate creates the view tree and passes its root to bind, which
 * looks up each child by ID and fails fast with a NullPointerException naming the first one
 * missing.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/** A view binding representing a {@code layout_upi_selection} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class LayoutUpiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutUPI;

  @NonNull
  public final TextView tvTitle;

  private LayoutUpiSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutUPI,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutUPI = layoutUPI;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is what comes back because attachToRoot is false, so bind
    // always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.layout_upi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break on null skips the constructor, leaving id set to the
    // missing view's ID for the error message.
    missingId: {
      id = R.id.layoutUPI;
      LinearLayout layoutUPI = ViewBindings.findChildViewById(rootView, id);
      if (layoutUPI == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new LayoutUpiSelectionBinding((LinearLayout) rootView, layoutUPI, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

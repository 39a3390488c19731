/*
 * Holds typed references to the state-selection dialog under a LinearLayout root: a close icon, a
 * list of states, a search box, a title and a no-results text. Both inflate overloads funnel into
 * bind, which resolves the five children by ID and constructs the binding only if every lookup
 * succeeds. Otherwise bind throws, naming the first missing ID.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogStateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvResultNotFound;

  private DialogStateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView rvState,
      @NonNull SearchView searchView, @NonNull TextView title,
      @NonNull TextView tvResultNotFound) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvState = rvState;
    this.searchView = searchView;
    this.title = title;
    this.tvResultNotFound = tvResultNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's LinearLayout rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_state_selection, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When a break leaves the block, id identifies
    // exactly the view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvState;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The variable is the AppCompat SearchView, so a view of another type under this ID fails on
      // the cast rather than returning null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvResultNotFound;
      TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNotFound == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new DialogStateSelectionBinding((LinearLayout) rootView, closeButton, rvState,
          searchView, title, tvResultNotFound);
    }
    // For example, if only tvResultNotFound is absent, the first four lookups succeed and the
    // message ends with that view's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

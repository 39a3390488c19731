/*
 * Wraps the inflated region-restriction dialog layout and holds typed references to its close
 * icon, its two store-download image buttons and its terms text. Callers either use one of the two
 * inflate methods or hand an existing view to bind. Both paths end in bind, which looks up each
 * child by ID and builds the instance only when all four are found. The references are final and
 * set once in the private constructor.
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

public final class DialogRegionRestrictrionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDownloadOnAppleStore;

  @NonNull
  public final ImageView btnDownloadOnPlayStore;

  @NonNull
  public final TextView tvTermAndCondition;

  private DialogRegionRestrictrionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnDownloadOnAppleStore,
      @NonNull ImageView btnDownloadOnPlayStore, @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownloadOnAppleStore = btnDownloadOnAppleStore;
    this.btnDownloadOnPlayStore = btnDownloadOnPlayStore;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionRestrictrionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionRestrictrionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; with
    // attach set to true the inflater would return the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_region_restrictrion, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionRestrictrionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id before it searches. The first null breaks
    // out of the block with id still holding the missing view's ID, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownloadOnAppleStore;
      ImageView btnDownloadOnAppleStore = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOnAppleStore == null) {
        break missingId;
      }

      id = R.id.btnDownloadOnPlayStore;
      ImageView btnDownloadOnPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOnPlayStore == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The cast means bind expects a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new DialogRegionRestrictrionBinding((ConstraintLayout) rootView, btnClose,
          btnDownloadOnAppleStore, btnDownloadOnPlayStore, tvTermAndCondition);
    }
    // For example, if btnClose is found but btnDownloadOnAppleStore is not, id is
    // R.id.btnDownloadOnAppleStore here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

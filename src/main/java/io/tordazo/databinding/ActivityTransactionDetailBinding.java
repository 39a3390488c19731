/*
 * Gives typed access to the views of the activity_transaction_detail layout, including an included
 * toolbar wrapped in its own binding. inflate creates the tree and delegates to bind. bind checks
 * four children in order, stops at the first absent one and throws a NullPointerException with its
 * resource name.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnViewChallenge;

  @NonNull
  public final RecyclerView rvTransactionDetail;

  /**
   * Binding for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLine;

  private ActivityTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnViewChallenge, @NonNull RecyclerView rvTransactionDetail,
      @NonNull LayoutToolbarBinding toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnViewChallenge = btnViewChallenge;
    this.rvTransactionDetail = rvTransactionDetail;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // Each check that fails leaves id naming the missing view and jumps past the return to the
    // error path.
    missingId: {
      id = R.id.btnViewChallenge;
      LinearLayout btnViewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnViewChallenge == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetail;
      RecyclerView rvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, and wrapped by LayoutToolbarBinding.bind only after it is
      // found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityTransactionDetailBinding((ConstraintLayout) rootView, btnViewChallenge,
          rvTransactionDetail, binding_toolbar, viewLine);
    }
    // A missing viewLine, for example, yields a message ending in its full resource name, such as
    // package:id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

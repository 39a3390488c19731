/*
 * Binds the fragment_transaction_history layout: a ConstraintLayout with a SwipeRefreshLayout, a
 * RecyclerView and an included progress layout. The included layout is exposed as its own
 * IncludeDefaultProgressBinding, built by passing the found view to that class's bind. Like the
 * other bindings, bind checks the children in order and throws a NullPointerException naming the
 * first absent one.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a View. Its root is the view found under
   * R.id.layoutProgress.
   */
  @NonNull
  public final IncludeDefaultProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDefaultProgressBinding layoutProgress,
      @NonNull RecyclerView rvTransactionHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.rvTransactionHistory = rvTransactionHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView is called only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutProgress;
      // The view is looked up as a plain View because this step only checks that it is present.
      // Its contents are handled by the nested binding.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // before rvTransactionHistory or swipeRefreshLayout are checked.
      IncludeDefaultProgressBinding binding_layoutProgress = IncludeDefaultProgressBinding.bind(layoutProgress);

      id = R.id.rvTransactionHistory;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This line is reached only when the include and both plain children were found. The root is
      // cast to ConstraintLayout here.
      return new FragmentTransactionHistoryBinding((ConstraintLayout) rootView,
          binding_layoutProgress, rvTransactionHistory, swipeRefreshLayout);
    }
    // id still holds the ID of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

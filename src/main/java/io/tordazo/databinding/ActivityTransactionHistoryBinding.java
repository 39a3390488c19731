/*
 * Gives typed access to the activity_transaction_history views: a tab strip, an included toolbar
 * held as its own binding, and a ViewPager2. inflate creates the tree and hands it to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one not
 * found.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabHeaderTitle;

  /**
   * Binding of the included toolbar, built in bind from the toolbar view once it is found.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 vpTransactionHistory;

  private ActivityTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabHeaderTitle, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPager2 vpTransactionHistory) {
    this.rootView = rootView;
    this.tabHeaderTitle = tabHeaderTitle;
    this.toolbar = toolbar;
    this.vpTransactionHistory = vpTransactionHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters here. Attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // A missing view breaks out of the block with id left at that view's id.
    missingId: {
      id = R.id.tabHeaderTitle;
      TabLayout tabHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing toolbar stops the lookups before vpTransactionHistory is checked, so the error
      // names toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.vpTransactionHistory;
      ViewPager2 vpTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpTransactionHistory == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView, tabHeaderTitle,
          binding_toolbar, vpTransactionHistory);
    }
    // The resource name, such as package:id/toolbar, identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

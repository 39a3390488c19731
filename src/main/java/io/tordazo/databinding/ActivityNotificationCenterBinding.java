/*
 * Wraps the notification center screen: inflate creates the view tree, optionally adds it to the
 * parent and hands the root to bind. bind finds the recycler, the swipe container and the toolbar
 * by id, in that order, and either builds the instance or throws naming the first id it could not
 * find. The toolbar view is wrapped by LayoutToolbarBinding.bind, so its own views are reached
 * through the toolbar field.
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

/**
 * Holds the views of R.layout.activity_notification_center. bind either fills every field or
 * throws, so a built instance never has a null field.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * A nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationRecycler, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.notificationRecycler = notificationRecycler;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself comes back; when attaching, it is added to the
    // parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // May throw in turn if the included toolbar layout lacks one of its own required views.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView,
          notificationRecycler, swipeContainer, binding_toolbar);
    }
    // For example "io.tordazo:id/swipeContainer"; the name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

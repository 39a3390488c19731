/*
 * Wraps the fragment_messages_history layout in a holder that exposes its root ConstraintLayout
 * and four child views as final fields. Both inflate overloads end in bind, which looks the
 * children up by id in a fixed order. It then either builds the holder through the private
 * constructor or throws naming the first absent id. No other state is kept, so the fields point
 * into whatever view tree the caller inflated or passed in.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileHeaderView;

public final class FragmentMessagesHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycler;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProfileHeaderView viewProfileHeader;

  private FragmentMessagesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsRecycler, @NonNull TextView emptyState,
      @NonNull ProgressBar progressBar, @NonNull ProfileHeaderView viewProfileHeader) {
    this.rootView = rootView;
    this.chatsRecycler = chatsRecycler;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.viewProfileHeader = viewProfileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params to the inflated root, and
    // attaching is done by hand below; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_messages_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatsRecycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewProfileHeader;
      ProfileHeaderView viewProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeader == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentMessagesHistoryBinding((ConstraintLayout) rootView, chatsRecycler,
          emptyState, progressBar, viewProfileHeader);
    }
    // id still holds the value set before the failed lookup, so if empty_state is absent this
    // yields the full name of R.id.empty_state in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the expandable parent row: two ImageViews and four TextViews under a ConstraintLayout
 * root. Either inflate overload creates the hierarchy and ends in bind, and bind can also wrap a
 * view inflated elsewhere. The six lookups run in field order, and the first failure aborts with
 * an exception naming that view, so a returned object always has every reference set.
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

/**
 * Holds only final view references, so a re-inflated layout needs a new binding object.
 */
public final class LayoutExpandableParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvNetResult;

  @NonNull
  public final TextView tvNetResultValue;

  @NonNull
  public final TextView tvNumberWin;

  @NonNull
  public final TextView tvPlus;

  private LayoutExpandableParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivHelp, @NonNull TextView tvNetResult,
      @NonNull TextView tvNetResultValue, @NonNull TextView tvNumberWin, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivHelp = ivHelp;
    this.tvNetResult = tvNetResult;
    this.tvNetResultValue = tvNetResultValue;
    this.tvNumberWin = tvNumberWin;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build parameters from, so it drops the root's
   * layout_ attributes.
   */
  @NonNull
  public static LayoutExpandableParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned; attaching happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_expandable_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so an ID that sits on the root itself counts as missing.
   */
  @NonNull
  public static LayoutExpandableParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tvNetResult;
      TextView tvNetResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNetResult == null) {
        break missingId;
      }

      id = R.id.tvNetResultValue;
      TextView tvNetResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetResultValue == null) {
        break missingId;
      }

      id = R.id.tvNumberWin;
      TextView tvNumberWin = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWin == null) {
        break missingId;
      }

      // tvPlus is the last check: if only it is missing, the five earlier lookups succeed first
      // and the message ends in id/tvPlus.
      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      return new LayoutExpandableParentBinding((ConstraintLayout) rootView, ivExpand, ivHelp,
          tvNetResult, tvNetResultValue, tvNumberWin, tvPlus);
    }
    // The resource name lets the message identify the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_transaction_detail layout: a ConstraintLayout root with a separator view and four
 * text views. inflate builds the layout and passes the root to bind. bind finds the five children
 * by ID and reuses the root as viewContainer. It returns the binding only when all five are
 * present, and otherwise throws naming the first one missing.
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

public final class ItemTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View lineSeparate;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvValue;

  /**
   * The root itself rather than a child, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparate, @NonNull TextView tvPlus, @NonNull TextView tvTitleBottom,
      @NonNull TextView tvTitleTop, @NonNull TextView tvValue,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.lineSeparate = lineSeparate;
    this.tvPlus = tvPlus;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
    this.tvValue = tvValue;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned view is the
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast here only after the five lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemTransactionDetailBinding((ConstraintLayout) rootView, lineSeparate, tvPlus,
          tvTitleBottom, tvTitleTop, tvValue, viewContainer);
    }
    // id holds the last ID tried, the one that came back null, so the message names that missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

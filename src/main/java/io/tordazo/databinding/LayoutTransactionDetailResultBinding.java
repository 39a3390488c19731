/*
 * Wraps the layout_transaction_detail_result layout, exposing a status image, three LinearLayout
 * sections and seven TextViews through typed fields. The inflate overloads produce the view tree
 * and pass its root to bind, which looks up eleven children by ID in a fixed order. It builds the
 * object only when all are found. Unlike the header bindings, no public field aliases the root:
 * the ConstraintLayout is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutTransactionDetailResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutHeaderTop;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeaderContent;

  @NonNull
  public final TextView tvHeaderType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Called only from bind after all eleven lookups returned non-null; it stores the references as
   * given.
   */
  private LayoutTransactionDetailResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutHeaderTop, @NonNull LinearLayout layoutStatus,
      @NonNull TextView tvDescription, @NonNull TextView tvHeaderContent,
      @NonNull TextView tvHeaderType, @NonNull TextView tvResult, @NonNull TextView tvSign,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutAmount = layoutAmount;
    this.layoutHeaderTop = layoutHeaderTop;
    this.layoutStatus = layoutStatus;
    this.tvDescription = tvDescription;
    this.tvHeaderContent = tvHeaderContent;
    this.tvHeaderType = tvHeaderType;
    this.tvResult = tvResult;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionDetailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still gives the root its
    // layout parameters. The addView below does the attaching and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transaction_detail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionDetailResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups stop at the first view not found, and id keeps its ID for the message. With
      // tvResult and tvStatus both absent, only tvResult is reported, since its lookup runs first.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutHeaderTop;
      LinearLayout layoutHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTop == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderContent;
      TextView tvHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContent == null) {
        break missingId;
      }

      id = R.id.tvHeaderType;
      TextView tvHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderType == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException only once all eleven children have been found.
      return new LayoutTransactionDetailResultBinding((ConstraintLayout) rootView, ivStatus,
          layoutAmount, layoutHeaderTop, layoutStatus, tvDescription, tvHeaderContent, tvHeaderType,
          tvResult, tvSign, tvStatus, tvTransactionType);
    }
    // Reached only through a break, so id holds the failed lookup's ID. getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

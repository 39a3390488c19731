/*
 * Wraps one inflated copy of the layout_item_kyc_requirement layout and holds its root and five
 * child views in final fields, so callers look each view up only once. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find. The holder has no state beyond these view
 * references, which the private constructor sets once.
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

public final class LayoutItemKycRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRequirementName;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutItemKycRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRight, @NonNull TextView tvNumber,
      @NonNull TextView tvRequirementName, @NonNull TextView tvVerifyStatus,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.tvNumber = tvNumber;
    this.tvRequirementName = tvRequirementName;
    this.tvVerifyStatus = tvVerifyStatus;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKycRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKycRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and bind then gets the row's own root rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_item_kyc_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKycRequirementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when the block is left early it holds the id of the first
    // view that was not found. Views are checked in field order, and views after a missing one are
    // never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRequirementName;
      TextView tvRequirementName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementName == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException, and this
      // happens only after all five children were found.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new LayoutItemKycRequirementBinding((ConstraintLayout) rootView, ivIcon, ivRight,
          tvNumber, tvRequirementName, tvVerifyStatus, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

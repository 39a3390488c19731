/*
 * Holds one inflated layout_item_setting row and keeps its root, two images, a separator and a
 * title in final fields. Each inflate overload inflates the layout and hands the root to bind.
 * bind resolves the four children by id in field order and returns the finished holder. If a child
 * is missing it throws NullPointerException, and the message names the first missing id.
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

public final class LayoutItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSettingIcon;

  /**
   * The field is typed as plain View, so the lookup accepts a view of any class that carries this
   * id.
   */
  @NonNull
  public final View lineSeparate;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivSettingIcon, @NonNull View lineSeparate,
      @NonNull TextView tvSettingTitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivSettingIcon = ivSettingIcon;
    this.lineSeparate = lineSeparate;
    this.tvSettingTitle = tvSettingTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row's own root as the value returned, while
    // parent still supplies its layout params. Attaching happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSettingIcon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // This is the same object as rootView, exposed under a second name. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new LayoutItemSettingBinding((ConstraintLayout) rootView, ivRight, ivSettingIcon,
          lineSeparate, tvSettingTitle, viewContainer);
    }
    // getResourceName turns the int held in id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds one inflated layout_item_language_setting layout and keeps its root and four child views
 * in final fields. A caller either inflates the layout through one of the two inflate overloads or
 * passes an existing view to bind. Both paths check that every required child exists before a
 * holder is made. The first child it cannot find ends the process with an exception, so a holder
 * that exists always has all of its fields set.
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

public final class LayoutItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * This refers to the root itself, cast in bind; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout layoutLanguage,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutLanguage = layoutLanguage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so the value returned is
    // always the row's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if ivCheck and layoutLanguage are found but tvSubTitle is not, the block is
    // left with id equal to R.id.tvSubTitle. The message then carries that id's full resource
    // name, and tvTitle is never searched.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException after all four lookups
      // have succeeded.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new LayoutItemLanguageSettingBinding((ConstraintLayout) rootView, ivCheck,
          layoutLanguage, tvSubTitle, tvTitle, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

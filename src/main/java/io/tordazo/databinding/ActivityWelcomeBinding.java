/*
 * Binds the welcome screen's layout, rooted in a FrameLayout, to seven typed child views. Each
 * inflate overload inflates the layout and hands the root to bind. bind checks the children one by
 * one in field order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so later ids are never looked up.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSelectLanguageTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final LinearLayout viewSelectLanguage;

  /**
   * Private, so each argument has already passed its null check in bind.
   */
  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContinue,
      @NonNull ImageView ivFlag, @NonNull ImageView ivLogo, @NonNull TextView tvLanguage,
      @NonNull TextView tvSelectLanguageTitle, @NonNull ConstraintLayout viewContainer,
      @NonNull LinearLayout viewSelectLanguage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.tvLanguage = tvLanguage;
    this.tvSelectLanguageTitle = tvSelectLanguageTitle;
    this.viewContainer = viewContainer;
    this.viewSelectLanguage = viewSelectLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then adds the view to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguageTitle;
      TextView tvSelectLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguageTitle == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      // Found by id like the leaf views; its own children are not checked here.
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewSelectLanguage;
      LinearLayout viewSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectLanguage == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnContinue, ivFlag, ivLogo,
          tvLanguage, tvSelectLanguageTitle, viewContainer, viewSelectLanguage);
    }
    // For example, with a layout lacking tvLanguage, three lookups succeed and id holds
    // R.id.tvLanguage, so the exception names it. viewContainer and viewSelectLanguage are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

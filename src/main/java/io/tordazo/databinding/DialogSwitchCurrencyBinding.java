/*
 * Binds the switch-currency dialog under a ConstraintLayout root. Its children are the keep and
 * switch text buttons, a close icon, the title, description and sub-description texts, and an
 * emoji image. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * the seven children in order and throws with the first missing ID's resource name. layoutMain is
 * not looked up: it is the root view itself, so the binding exposes the root under two names.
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

public final class DialogSwitchCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKeep;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogSubDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  private DialogSwitchCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKeep,
      @NonNull TextView btnSwitch, @NonNull ImageView closeButton,
      @NonNull TextView dialogDescription, @NonNull TextView dialogSubDescription,
      @NonNull TextView dialogTitle, @NonNull ImageView ivEmoji,
      @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.btnSwitch = btnSwitch;
    this.closeButton = closeButton;
    this.dialogDescription = dialogDescription;
    this.dialogSubDescription = dialogSubDescription;
    this.dialogTitle = dialogTitle;
    this.ivEmoji = ivEmoji;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_switch_currency, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that was missing and
    // skips every later lookup.
    missingId: {
      id = R.id.btnKeep;
      TextView btnKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogSubDescription;
      TextView dialogSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // No lookup happens for layoutMain because the root plays that role. This cast and the one
      // below yield the same reference, and a root that is not a ConstraintLayout fails here
      // first.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new DialogSwitchCurrencyBinding((ConstraintLayout) rootView, btnKeep, btnSwitch,
          closeButton, dialogDescription, dialogSubDescription, dialogTitle, ivEmoji, layoutMain);
    }
    // For instance, if btnKeep and btnSwitch exist but closeButton is missing, id equals
    // R.id.closeButton here and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_deposit_processing layout to typed fields, so callers reach the
 * dialog's three buttons, two images and two texts without looking them up themselves. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each child by id and
 * fails on the first one absent. Otherwise it builds an immutable holder whose getRoot returns the
 * top LinearLayout. bind can also be called directly on a tree inflated elsewhere.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/**
 * Every field is final and set once in the private constructor, so a binding is created only
 * through bind and keeps pointing at the same views for its lifetime.
 */
public final class DialogDepositProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final Button btnLineups;

  @NonNull
  public final Button btnNewChallenge;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDepositProcessingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDashboard,
      @NonNull Button btnLineups, @NonNull Button btnNewChallenge, @NonNull ImageView closeButton,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.btnLineups = btnLineups;
    this.btnNewChallenge = btnNewChallenge;
    this.closeButton = closeButton;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a given
    // parent still supplies layout params for the root. With attachToParent true the parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_deposit_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss. If both btnLineups and tvTitle were
    // absent, id would hold R.id.btnLineups when the block exits, and only that view would be
    // reported.
    missingId: {
      id = R.id.btnDashboard;
      Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnLineups;
      Button btnLineups = ViewBindings.findChildViewById(rootView, id);
      if (btnLineups == null) {
        break missingId;
      }

      id = R.id.btnNewChallenge;
      Button btnNewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChallenge == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogDepositProcessingBinding((LinearLayout) rootView, btnDashboard, btnLineups,
          btnNewChallenge, closeButton, ivIcon, tvContent, tvTitle);
    }
    // Turns the numeric id into its full resource name, such as "io.tordazo:id/tvTitle", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

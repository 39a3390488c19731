/*
 * Wraps the inflated account-settings screen and exposes its child views as typed final fields.
 * inflate creates the view tree, optionally adds it to the parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one missing,
 * naming its id in the exception. The included toolbar is wrapped by its own LayoutToolbarBinding,
 * reached through the toolbar field.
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

/**
 * Holds the views of R.layout.activity_account_setting. bind either fills every field or throws,
 * so a built instance never has a null field.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnDeleteAccount;

  @NonNull
  public final View btnManegeConsent;

  @NonNull
  public final View btnManegeSubscription;

  @NonNull
  public final View layoutEUPrivacy;

  @NonNull
  public final View layoutSubscription;

  @NonNull
  public final View progressContainer;

  /**
   * A nested binding over the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final View tvTeamEdit;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View tvUserNameEdit;

  /**
   * Private: only bind calls this, after every lookup has found its view.
   */
  private ActivityAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnDeleteAccount, @NonNull View btnManegeConsent,
      @NonNull View btnManegeSubscription, @NonNull View layoutEUPrivacy,
      @NonNull View layoutSubscription, @NonNull View progressContainer,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvStatus, @NonNull TextView tvTeam, @NonNull View tvTeamEdit,
      @NonNull TextView tvUserName, @NonNull View tvUserNameEdit) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnManegeConsent = btnManegeConsent;
    this.btnManegeSubscription = btnManegeSubscription;
    this.layoutEUPrivacy = layoutEUPrivacy;
    this.layoutSubscription = layoutSubscription;
    this.progressContainer = progressContainer;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
    this.tvTeam = tvTeam;
    this.tvTeamEdit = tvTeamEdit;
    this.tvUserName = tvUserName;
    this.tvUserNameEdit = tvUserNameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to give it layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching matters because an attached inflate returns the parent
    // instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    missingId: {
      // Lookups run in field order; the first missing view ends the block and later ids are not
      // checked.
      id = R.id.btnDeleteAccount;
      View btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnManegeConsent;
      View btnManegeConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnManegeConsent == null) {
        break missingId;
      }

      id = R.id.btnManegeSubscription;
      View btnManegeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnManegeSubscription == null) {
        break missingId;
      }

      id = R.id.layoutEUPrivacy;
      View layoutEUPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEUPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      View layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar can itself throw if the included layout lacks one of its own required
      // views.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamEdit;
      View tvTeamEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamEdit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameEdit;
      View tvUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityAccountSettingBinding((ConstraintLayout) rootView, btnDeleteAccount,
          btnManegeConsent, btnManegeSubscription, layoutEUPrivacy, layoutSubscription,
          progressContainer, binding_toolbar, tvDescription, tvStatus, tvTeam, tvTeamEdit,
          tvUserName, tvUserNameEdit);
    }
    // The resource name has the form package:id/entry, for example "io.tordazo:id/tvStatus", which
    // makes the message easier to trace than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

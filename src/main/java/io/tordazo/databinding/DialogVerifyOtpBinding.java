/*
 * Binds the OTP verification dialog: a verify button, the app's OTP input view, a progress overlay
 * frame, a scroll container, description and prompt texts, a resend text and an included toolbar.
 * bind resolves each child by ID in field order. The toolbar is found as a plain view and then
 * handed to LayoutToolbarBinding.bind, so the public toolbar field is a nested binding rather than
 * a view. Any missing ID stops the lookups and raises a NullPointerException carrying that ID's
 * resource name.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.otpview.OtpTextView;

public final class DialogVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final OtpTextView otpView;

  /**
   * Despite its name, this is a FrameLayout, not a ProgressBar, so callers should treat it as a
   * container.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for the included toolbar layout; reach the toolbar's views through it, not
   * through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnterOTP;

  @NonNull
  public final TextView tvSendAgain;

  private DialogVerifyOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVerify,
      @NonNull OtpTextView otpView, @NonNull FrameLayout progressBar,
      @NonNull ScrollView scrollView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvEnterOTP,
      @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvEnterOTP = tvEnterOTP;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view and skips the rest.
    missingId: {
      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // resolves that layout's typed children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before tvDescription and the later views are checked, so its
      // own bind runs even if a later lookup then fails.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEnterOTP;
      TextView tvEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOTP == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws here.
      return new DialogVerifyOtpBinding((ConstraintLayout) rootView, btnVerify, otpView,
          progressBar, scrollView, binding_toolbar, tvDescription, tvEnterOTP, tvSendAgain);
    }
    // For example, if every view through tvEnterOTP is found but tvSendAgain is not, id is
    // R.id.tvSendAgain and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

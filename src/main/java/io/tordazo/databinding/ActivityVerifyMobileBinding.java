/*
 * Wraps the verify-mobile screen's layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and callers can
 * also call bind on a root they already hold. bind looks up each required child by id in a fixed
 * order and builds the instance only when every one is present. A missing child ends bind with a
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout because
 * bind casts it.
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

public final class ActivityVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnterOTP;

  @NonNull
  public final TextView tvSendAgain;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityVerifyMobileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVerify,
      @NonNull OtpTextView otpView, @NonNull FrameLayout progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView tvDescription,
      @NonNull TextView tvEnterOTP, @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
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
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params can apply to the root
    // without adding it. Adding happens just below, and only on request; bind then resolves the
    // children in either case.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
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

      // Reached only when all seven lookups returned non-null views. The cast throws
      // ClassCastException if the layout root is some other type.
      return new ActivityVerifyMobileBinding((ConstraintLayout) rootView, btnVerify, otpView,
          progressBar, scrollView, tvDescription, tvEnterOTP, tvSendAgain);
    }
    // For example, if only tvSendAgain is absent, the first six lookups pass and id still holds
    // R.id.tvSendAgain. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

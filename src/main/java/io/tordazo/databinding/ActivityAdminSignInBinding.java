/*
 * Binds the children of the activity_admin_sign_in layout to typed final fields so callers can
 * reach them without their own id lookups. Both inflate overloads build the view tree and hand it
 * to bind, which resolves seven required children by id and constructs the binding. bind also
 * accepts a tree inflated elsewhere.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityAdminSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSendOTP;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout passwordInputLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityAdminSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSendOTP, @NonNull EditText etEmail, @NonNull ImageView imageView,
      @NonNull LinearLayout passwordInputLayout, @NonNull FrameLayout progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendOTP = btnSendOTP;
    this.etEmail = etEmail;
    this.imageView = imageView;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater uses it only to build the root's layout params.
    // Attaching happens below when requested, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_admin_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id. For
    // example, if etEmail is absent after btnBack and btnSendOTP were found, id equals
    // R.id.etEmail, the message names etEmail, and the remaining views are never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      TextView btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      LinearLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityAdminSignInBinding((ConstraintLayout) rootView, btnBack, btnSendOTP,
          etEmail, imageView, passwordInputLayout, progressBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

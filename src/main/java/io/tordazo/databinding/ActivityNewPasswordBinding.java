/*
 * Abstract data-binding class for the new-password layout that holds the layout's views and the
 * bound PasswordViewModel. Its static inflate and bind overloads obtain a concrete instance
 * through ViewDataBinding. Overloads without a component argument fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads that take one explicitly.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.tordazo.R;
import io.tordazo.ui.component.authorization.PasswordViewModel;

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final LinearLayout confirmPasswordInputLayout;

  @NonNull
  public final TextView emailAddressText;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout layoutTextInput;

  @NonNull
  public final LinearLayout passwordInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView showConfirmPassword;

  @NonNull
  public final TextView showPassword;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvPasswordRules;

  /**
   * View model read by the layout's binding expressions. getVm returns it directly, while writes
   * go through the abstract setVm.
   */
  @Bindable
  protected PasswordViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the view references are stored once and never reassigned.
   */
  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnContinue, ImageView btnEdit,
      LinearLayout confirmPasswordInputLayout, TextView emailAddressText,
      EditText etConfirmPassword, EditText etPassword, TextInputLayout layoutTextInput,
      LinearLayout passwordInputLayout, ScrollView scrollView, TextView showConfirmPassword,
      TextView showPassword, TextView tvCreatePassword, TextView tvPasswordRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.emailAddressText = emailAddressText;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.layoutTextInput = layoutTextInput;
    this.passwordInputLayout = passwordInputLayout;
    this.scrollView = scrollView;
    this.showConfirmPassword = showConfirmPassword;
    this.showPassword = showPassword;
    this.tvCreatePassword = tvCreatePassword;
    this.tvPasswordRules = tvPasswordRules;
  }

  public abstract void setVm(@Nullable PasswordViewModel vm);

  @Nullable
  public PasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_password with the given root and attach flag
    // and returns the binding for the inflated layout; the explicit type argument casts it to this
    // class.
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, null, false, component);
  }

  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind maps the view to the binding for
    // R.layout.activity_new_password; the cast assumes the view was inflated from that layout.
    return (ActivityNewPasswordBinding) bind(component, view, R.layout.activity_new_password);
  }
}

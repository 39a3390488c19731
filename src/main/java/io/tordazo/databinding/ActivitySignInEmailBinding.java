/*
 * Declares the data-binding class for the email sign-in layout: typed references to fourteen of
 * its child views and a bindable SignInViewModel, the same view model type the sign-in screen
 * uses. setVm is abstract, so a concrete subclass decides how the view model reaches the views.
 * Every inflate and bind overload resolves to a ViewDataBinding helper with
 * R.layout.activity_sign_in_email; the shorter forms supply DataBindingUtil's default component.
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
import io.tordazo.ui.component.authorization.SignInViewModel;

public abstract class ActivitySignInEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView emailAddressText;

  @NonNull
  public final TextView emailAddressValue;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout layoutTextInput;

  @NonNull
  public final LinearLayout passwordInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView showPassword;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvPasswordRules;

  /**
   * Set through the subclass's setVm and returned by getVm; null until a view model is assigned.
   */
  @Bindable
  protected SignInViewModel mVm;

  /**
   * The view arguments must arrive in this order. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass will register.
   */
  protected ActivitySignInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnContinue, ImageView btnEdit, TextView btnForgotPassword,
      TextView emailAddressText, TextView emailAddressValue, EditText etPassword,
      ImageView imageView, TextInputLayout layoutTextInput, LinearLayout passwordInputLayout,
      ScrollView scrollView, TextView showPassword, TextView tvCreatePassword,
      TextView tvPasswordRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.btnForgotPassword = btnForgotPassword;
    this.emailAddressText = emailAddressText;
    this.emailAddressValue = emailAddressValue;
    this.etPassword = etPassword;
    this.imageView = imageView;
    this.layoutTextInput = layoutTextInput;
    this.passwordInputLayout = passwordInputLayout;
    this.scrollView = scrollView;
    this.showPassword = showPassword;
    this.tvCreatePassword = tvCreatePassword;
    this.tvPasswordRules = tvPasswordRules;
  }

  public abstract void setVm(@Nullable SignInViewModel vm);

  @Nullable
  public SignInViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any component-provided adapters are the app-wide
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and creates the binding in one step; with attachToRoot true, root must be the
    // intended parent.
    return ViewDataBinding.<ActivitySignInEmailBinding>inflateInternal(inflater, R.layout.activity_sign_in_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ActivitySignInEmailBinding>inflateInternal(inflater, R.layout.activity_sign_in_email, null, false, component);
  }

  public static ActivitySignInEmailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which binding class ViewDataBinding creates, so the cast holds only
    // for a view whose root is activity_sign_in_email.
    return (ActivitySignInEmailBinding)bind(component, view, R.layout.activity_sign_in_email);
  }
}

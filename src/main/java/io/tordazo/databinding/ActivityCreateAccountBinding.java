/*
 * Declares the data-binding contract for the create-account screen: public references to its views
 * plus one bindable variable holding the sign-up view model. Concrete behaviour such as setVm
 * lives in a subclass, and every inflate or bind overload ends in ViewDataBinding's own
 * inflateInternal or bind, keyed on the activity_create_account layout, which decides which
 * subclass instance is returned. The overloads without a component argument fill it in with
 * DataBindingUtil's default component.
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
import io.tordazo.ui.component.authorization.SignUpViewModel;

/**
 * Abstract so that view lookups and variable handling stay in the implementation, while callers
 * depend only on these fields and methods.
 */
public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnEdit;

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
   * Bindable view model read by the layout's expressions; the field is written by the subclass's
   * setVm and read back through getVm.
   */
  @Bindable
  protected SignUpViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding may listen to;
   * the view arguments arrive already resolved by the subclass.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnContinue, ImageView btnEdit, TextView emailAddressText,
      TextView emailAddressValue, EditText etPassword, ImageView imageView,
      TextInputLayout layoutTextInput, LinearLayout passwordInputLayout, ScrollView scrollView,
      TextView showPassword, TextView tvCreatePassword, TextView tvPasswordRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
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

  /**
   * Implementations must store the model and schedule a rebind so the layout reflects the new
   * value.
   */
  public abstract void setVm(@Nullable SignUpViewModel vm);

  @Nullable
  public SignUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default binding component, which may
    // be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so nothing is attached.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view belongs to activity_create_account and creates the matching
    // binding; the cast narrows the general ViewDataBinding result.
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}

/*
 * Declares the data-binding class for the sign-in layout: typed references to ten of its child
 * views plus a bindable SignInViewModel slot. setVm is abstract here, and
 * ActivitySignInBindingImpl supplies it, along with the work of applying the view model to views.
 * Every inflate and bind overload resolves to a ViewDataBinding helper with
 * R.layout.activity_sign_in; the shorter forms fill in DataBindingUtil's default component.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.tordazo.R;
import io.tordazo.ui.component.authorization.SignInViewModel;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutBound;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView useEmailText;

  @NonNull
  public final View viewEmpty;

  /**
   * Written by the subclass's setVm and read by getVm; stays null until a view model is set.
   */
  @Bindable
  protected SignInViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivitySignInBindingImpl passes 1, for the view model.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView continueButton, EditText emailEdit,
      TextInputLayout emailInputLayout, TextView facebookButton, ImageView imageView,
      LinearLayout layoutBound, TextView signInText, TextView useEmailText, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.continueButton = continueButton;
    this.emailEdit = emailEdit;
    this.emailInputLayout = emailInputLayout;
    this.facebookButton = facebookButton;
    this.imageView = imageView;
    this.layoutBound = layoutBound;
    this.signInText = signInText;
    this.useEmailText = useEmailText;
    this.viewEmpty = viewEmpty;
  }

  public abstract void setVm(@Nullable SignInViewModel vm);

  @Nullable
  public SignInViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the matching binding, honouring root
    // and attachToRoot.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind chooses the binding class from the layout ID, so this cast holds only
    // when view really is the root of activity_sign_in.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}

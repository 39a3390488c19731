/*
 * Declares the data-binding contract for the create-team screen: public fields for its views, a
 * bindable view-model slot and factory methods that inflate or bind the layout. The class is
 * abstract, so setVm and the copying of view-model values into views come from a concrete
 * subclass, and inflateInternal and bind return an instance of that subclass. The factories
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.tordazo.R;
import io.tordazo.ui.component.authorization.CreateTeamViewModel;
import io.tordazo.ui.custom.ProfileJerseyImageView;
import io.tordazo.ui.custom.SquareImageView;

public abstract class ActivityCreateYourTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final SquareImageView colorDetailsView;

  @NonNull
  public final SquareImageView colorMainView;

  @NonNull
  public final TextView confirmTeamButton;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final FrameLayout layoutDetailColor;

  @NonNull
  public final LinearLayout layoutJersey;

  @NonNull
  public final FrameLayout layoutMainColor;

  @NonNull
  public final TextView teamAutoButton;

  @NonNull
  public final TextView teamResetButton;

  @NonNull
  public final ProfileJerseyImageView teamShirtView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final View viewFocus;

  @Bindable
  protected CreateTeamViewModel mVm;

  protected ActivityCreateYourTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView btnEdit, TextView btnOk, SquareImageView colorDetailsView,
      SquareImageView colorMainView, TextView confirmTeamButton, EditText etTeamName,
      FrameLayout frameToolbar, FrameLayout layoutDetailColor, LinearLayout layoutJersey,
      FrameLayout layoutMainColor, TextView teamAutoButton, TextView teamResetButton,
      ProfileJerseyImageView teamShirtView, TextView toolbarTitle, TextView tvRules,
      TextView tvTeamName, View viewFocus) {
    // _localFieldCount tells the base class how many observable objects this binding can listen to
    // at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnEdit = btnEdit;
    this.btnOk = btnOk;
    this.colorDetailsView = colorDetailsView;
    this.colorMainView = colorMainView;
    this.confirmTeamButton = confirmTeamButton;
    this.etTeamName = etTeamName;
    this.frameToolbar = frameToolbar;
    this.layoutDetailColor = layoutDetailColor;
    this.layoutJersey = layoutJersey;
    this.layoutMainColor = layoutMainColor;
    this.teamAutoButton = teamAutoButton;
    this.teamResetButton = teamResetButton;
    this.teamShirtView = teamShirtView;
    this.toolbarTitle = toolbarTitle;
    this.tvRules = tvRules;
    this.tvTeamName = tvTeamName;
    this.viewFocus = viewFocus;
  }

  /**
   * In the concrete subclass this stores the model, watches it for changes and schedules a rebind
   * so the views reflect it.
   */
  public abstract void setVm(@Nullable CreateTeamViewModel vm);

  @Nullable
  public CreateTeamViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateYourTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so with true the
    // inflation itself attaches the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateYourTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for it, cast
    // to this type.
    return ViewDataBinding.<ActivityCreateYourTeamBinding>inflateInternal(inflater, R.layout.activity_create_your_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateYourTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateYourTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateYourTeamBinding>inflateInternal(inflater, R.layout.activity_create_your_team, null, false, component);
  }

  public static ActivityCreateYourTeamBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateYourTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; the layout id tells the runtime which
    // binding class to create.
    return (ActivityCreateYourTeamBinding)bind(component, view, R.layout.activity_create_your_team);
  }
}

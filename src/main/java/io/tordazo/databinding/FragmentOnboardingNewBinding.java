/*
 * Wraps the fragment_onboarding_new layout in a holder exposing its root ConstraintLayout and nine
 * children as final fields, including two PickImageViewOnboarding views. inflate builds the tree
 * without attaching, optionally adds it to a parent, and passes the root to bind. bind looks the
 * children up by id in a fixed order and builds the holder only if all nine exist. Otherwise it
 * throws with the first absent id's resource name.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.PickImageViewOnboarding;

public final class FragmentOnboardingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAcceptPolicies;

  @NonNull
  public final TextView shortDescription;

  /**
   * Typed as PickImageViewOnboarding, so the view under this id in the layout must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final PickImageViewOnboarding subscribeCheck;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final PickImageViewOnboarding termsCheckBox;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after every lookup returned a view. Several parameters share a type
   * (four TextViews, three LinearLayouts, two PickImageViewOnboarding), so arguments passed out of
   * order would still compile.
   */
  private FragmentOnboardingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAcceptPolicies, @NonNull TextView shortDescription,
      @NonNull PickImageViewOnboarding subscribeCheck, @NonNull LinearLayout subscribeContainer,
      @NonNull TextView subscribeText, @NonNull PickImageViewOnboarding termsCheckBox,
      @NonNull LinearLayout termsContainer, @NonNull TextView termsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutAcceptPolicies = layoutAcceptPolicies;
    this.shortDescription = shortDescription;
    this.subscribeCheck = subscribeCheck;
    this.subscribeContainer = subscribeContainer;
    this.subscribeText = subscribeText;
    this.termsCheckBox = termsCheckBox;
    this.termsContainer = termsContainer;
    this.termsText = termsText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, and bind casts
    // that root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutAcceptPolicies;
      LinearLayout layoutAcceptPolicies = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptPolicies == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.subscribeCheck;
      // The lookup is generic and the returned view is cast to the variable's type, so a
      // non-matching class under this id throws here rather than through the missing-id branch.
      PickImageViewOnboarding subscribeCheck = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheck == null) {
        break missingId;
      }

      id = R.id.subscribeContainer;
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      PickImageViewOnboarding termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // title is the last of nine checks, so getting past it means all fields are non-null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentOnboardingNewBinding((ConstraintLayout) rootView, layoutAcceptPolicies,
          shortDescription, subscribeCheck, subscribeContainer, subscribeText, termsCheckBox,
          termsContainer, termsText, title);
    }
    // Turns the recorded id into its resource name, so a missing termsText gives a message ending
    // in that entry's package:id/termsText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

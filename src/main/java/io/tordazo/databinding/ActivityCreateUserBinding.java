/*
 * Binds the create-user form, held in a scrolling root, to typed fields for its toolbar, first and
 * last name inputs, country field and continue button. Both inflate overloads end in bind, which
 * looks up fourteen children by id in a fixed order and stops at the first one missing, turning
 * its id into a readable error. The root is stored twice, as the private rootView behind getRoot
 * and as the public scrollView field, so both refer to the same ScrollView.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.tordazo.R;

public final class ActivityCreateUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout countryContainer;

  @NonNull
  public final AutoCompleteTextView countryEdit;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final TextInputLayout layoutCountry;

  @NonNull
  public final ConstraintLayout layoutFirstName;

  @NonNull
  public final ConstraintLayout layoutLastName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewCountry;

  private ActivityCreateUserBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextView btnContinue, @NonNull ConstraintLayout countryContainer,
      @NonNull AutoCompleteTextView countryEdit, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull FrameLayout frameToolbar,
      @NonNull TextInputLayout layoutCountry, @NonNull ConstraintLayout layoutFirstName,
      @NonNull ConstraintLayout layoutLastName, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName, @NonNull TextView toolbarTitle,
      @NonNull View viewCountry) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.countryContainer = countryContainer;
    this.countryEdit = countryEdit;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.frameToolbar = frameToolbar;
    this.layoutCountry = layoutCountry;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.scrollView = scrollView;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.toolbarTitle = toolbarTitle;
    this.viewCountry = viewCountry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root; the parent only supplies
    // layout parameters, and attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.activity_create_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUserBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and is reported by its resource name below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view decides the error even when later
      // ones are also absent.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      ConstraintLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.countryEdit;
      AutoCompleteTextView countryEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryEdit == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.frameToolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      ConstraintLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      ConstraintLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      // The cast runs partway through the lookups, so a root that is not a ScrollView throws
      // ClassCastException here, before the remaining ids are checked. id is not reassigned here,
      // and the next lookup sets it again before any break can happen.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLastName;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      // Passes the same ScrollView twice, once as the root and once as scrollView.
      return new ActivityCreateUserBinding((ScrollView) rootView, backButton, btnContinue,
          countryContainer, countryEdit, etFirstName, etLastName, frameToolbar, layoutCountry,
          layoutFirstName, layoutLastName, scrollView, textInputLayoutFirstName,
          textInputLayoutLastName, toolbarTitle, viewCountry);
    }
    // Reached only through a break, with id set by the last lookup that ran.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing etLastName yields "Missing required view with ID:
    // io.tordazo:id/etLastName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

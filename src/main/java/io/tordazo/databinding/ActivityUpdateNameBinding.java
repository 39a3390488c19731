/*
 * Gives typed access to the six named views of the activity_update_name layout: a save button, two
 * text inputs and three labels. inflate creates the view tree, attaches it to a parent when asked,
 * and calls bind. bind checks the children in a fixed order. On the first one it cannot find, it
 * throws a NullPointerException carrying that view's resource name, so no partial binding is
 * returned.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ActivityUpdateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final TextView tvFirstNameTitle;

  @NonNull
  public final TextView tvLastNameTitle;

  @NonNull
  public final TextView tvRules;

  private ActivityUpdateNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etLastName,
      @NonNull TextView tvFirstNameTitle, @NonNull TextView tvLastNameTitle,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.tvFirstNameTitle = tvFirstNameTitle;
    this.tvLastNameTitle = tvLastNameTitle;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_update_name, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // Lookups run in field order, and each miss jumps out of this labelled block with id naming
    // the missing view.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      // If both etFirstName and etLastName are absent, only etFirstName is reported, because the
      // first miss ends the block.
      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.tvFirstNameTitle;
      TextView tvFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.tvLastNameTitle;
      TextView tvLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameTitle == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new ActivityUpdateNameBinding((ConstraintLayout) rootView, btnSave, etFirstName,
          etLastName, tvFirstNameTitle, tvLastNameTitle, tvRules);
    }
    // Converts the id to a full name, such as package:id/tvRules, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

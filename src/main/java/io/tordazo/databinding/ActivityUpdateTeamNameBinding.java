/*
 * Gives typed access to the five named views of the activity_update_team_name layout: a save
 * button, a team name input and three text labels. inflate creates the tree, optionally adds it to
 * a parent, and calls bind. bind finds each child by id in order and throws a NullPointerException
 * with the resource name of the first one missing.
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

public final class ActivityUpdateTeamNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etTeamName;

  @NonNull
  public final TextView tvFirstNameTitle;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvRules1;

  private ActivityUpdateTeamNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatEditText etTeamName, @NonNull TextView tvFirstNameTitle,
      @NonNull TextView tvRules, @NonNull TextView tvRules1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etTeamName = etTeamName;
    this.tvFirstNameTitle = tvFirstNameTitle;
    this.tvRules = tvRules;
    this.tvRules1 = tvRules1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets it supply layout parameters, and the view is added to it
    // below.
    View root = inflater.inflate(R.layout.activity_update_team_name, parent, false);
    // Requires a non-null parent in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTeamNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if it is missing
    int id;
    // A missing view breaks out of the block, leaving id at that view so the code after the block
    // can name it.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      AppCompatEditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.tvFirstNameTitle;
      TextView tvFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // tvRules1 is checked last, so it is reported only when every earlier view was found.
      id = R.id.tvRules1;
      TextView tvRules1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules1 == null) {
        break missingId;
      }

      // Runs only once all five views are found.
      return new ActivityUpdateTeamNameBinding((ConstraintLayout) rootView, btnSave, etTeamName,
          tvFirstNameTitle, tvRules, tvRules1);
    }
    // The message ends with the full resource name, such as package:id/etTeamName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

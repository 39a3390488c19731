/*
 * Wraps an inflated item_profile layout, whose root must be a ConstraintLayout, and exposes the
 * custom jersey image, the layout holding it and the team-name text. The inflate overloads and
 * direct calls all go through bind, which finds each child beneath the root and throws if one is
 * missing, so every field is non-null on a built object.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final RelativeLayout layoutUserJersey;

  @NonNull
  public final TextView tvTeamName;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileJerseyImageView ivUserJersey, @NonNull RelativeLayout layoutUserJersey,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivUserJersey = ivUserJersey;
    this.layoutUserJersey = layoutUserJersey;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it solely when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // id records the view being searched before each lookup, so a break reports the first missing
    // one in the order ivUserJersey, layoutUserJersey, tvTeamName.
    missingId: {
      id = R.id.ivUserJersey;
      // The assignment casts the found view to ProfileJerseyImageView, so a view of another type
      // under this id throws ClassCastException rather than taking the missing-view path.
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, R.id.ivUserJersey);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutUserJersey;
      RelativeLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, R.id.layoutUserJersey);
      if (layoutUserJersey == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, R.id.tvTeamName);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ItemProfileBinding((ConstraintLayout) rootView, ivUserJersey, layoutUserJersey,
          tvTeamName);
    }
    // A missing tvTeamName, for example, gives a message ending in id/tvTeamName, the
    // package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

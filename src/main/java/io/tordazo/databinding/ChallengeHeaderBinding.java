/*
 * Wraps one inflated challenge_header layout, with a ConstraintLayout root, and keeps typed
 * references to four views inside it. Callers either inflate the layout with one of the inflate
 * overloads or pass an existing view to bind. Both routes end in bind, which finds every child by
 * id and builds the object only when all four are found, so each public field is non-null once an
 * instance exists.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ChallengeHeaderBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final ImageView ivHeaderFlag;

  @NonNull
  public final TextView tvHeaderFlag;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ChallengeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelectAll,
      @NonNull ImageView ivHeaderFlag, @NonNull TextView tvHeaderFlag,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.ivHeaderFlag = ivHeaderFlag;
    this.tvHeaderFlag = tvHeaderFlag;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for root from
    // parent without adding it, so attaching must be done by hand below.
    View root = inflater.inflate(R.layout.challenge_header, parent, false);
    // Adding the view here, not through the inflater, means the method still binds the inflated
    // view rather than the parent; a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSelectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.ivHeaderFlag;
      ImageView ivHeaderFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderFlag == null) {
        break missingId;
      }

      id = R.id.tvHeaderFlag;
      TextView tvHeaderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFlag == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ChallengeHeaderBinding((ConstraintLayout) rootView, btnSelectAll, ivHeaderFlag,
          tvHeaderFlag, tvHeaderTitle);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_friendly_mode layout, rooted in a LinearLayout, to three fields: a Button, an
 * ImageView and a TextView. Both inflate overloads end in bind, which checks the three ids in
 * order and throws naming the first one absent, so a returned binding never holds a null field.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentFriendlyModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button rather than TextView, so the view under this id must be a Button or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnThanks;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvMaxChallengePerDay;

  private FragmentFriendlyModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnThanks,
      @NonNull ImageView closeButton, @NonNull TextView tvMaxChallengePerDay) {
    this.rootView = rootView;
    this.btnThanks = btnThanks;
    this.closeButton = closeButton;
    this.tvMaxChallengePerDay = tvMaxChallengePerDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendlyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the branch below adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friendly_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendlyModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is btnThanks, closeButton, tvMaxChallengePerDay; if btnThanks exists and
      // closeButton does not, the exception names closeButton even when tvMaxChallengePerDay is
      // also absent.
      id = R.id.btnThanks;
      Button btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvMaxChallengePerDay;
      TextView tvMaxChallengePerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChallengePerDay == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root must be a LinearLayout for this cast
      // to succeed.
      return new FragmentFriendlyModeBinding((LinearLayout) rootView, btnThanks, closeButton,
          tvMaxChallengePerDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

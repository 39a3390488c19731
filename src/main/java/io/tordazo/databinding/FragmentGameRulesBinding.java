/*
 * Holds typed references to the close image and the full-version button of the fragment_game_rules
 * layout, whose root is a LinearLayout. Both inflate overloads create that layout and hand it to
 * bind, which looks up each child by id and fails at once if one is absent.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class FragmentGameRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button fullVersionButton;

  private FragmentGameRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button fullVersionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fullVersionButton = fullVersionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new layout root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // so the exception below reports the first absent id in lookup order.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fullVersionButton;
      Button fullVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (fullVersionButton == null) {
        break missingId;
      }

      return new FragmentGameRulesBinding((LinearLayout) rootView, closeButton, fullVersionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

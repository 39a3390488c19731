package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

/**
 * item_team_color is a lone ImageView, so the root and colorItem are one object.
 */
public final class ItemTeamColorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView colorItem;

  private ItemTeamColorBinding(@NonNull ImageView rootView, @NonNull ImageView colorItem) {
    this.rootView = rootView;
    this.colorItem = colorItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_team_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamColorBinding bind(@NonNull View rootView) {
    // The only null guard, since nothing is looked up. A root that is not an ImageView fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView colorItem = (ImageView) rootView;

    // One view fills both fields.
    return new ItemTeamColorBinding(colorItem, colorItem);
  }
}

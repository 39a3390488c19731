/*
 * Binds the item_card_win layout, whose LinearLayout root holds the card's images, a RichPathView
 * and a name label. inflate builds the layout and passes the root to bind. bind looks up each
 * child id in a fixed order and stops at the first missing one with an exception naming it. The
 * root is used twice, as rootView and as layoutCard, so both fields refer to one view.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.richpath.RichPathView;

public final class ItemCardWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivEffects;

  /**
   * Same object as the root; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RichPathView pathView;

  @NonNull
  public final TextView tvCardName;

  private ItemCardWinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardBackground,
      @NonNull ImageView ivEffects, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutContainer, @NonNull RichPathView pathView,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivCardBackground = ivCardBackground;
    this.ivEffects = ivEffects;
    this.layoutCard = layoutCard;
    this.layoutContainer = layoutContainer;
    this.pathView = pathView;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts and searches. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view's id. For
    // example, with pathView absent the error names pathView, and tvCardName is never searched.
    missingId: {
      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivEffects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException, and only
      // after ivCardBackground and ivEffects were found.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pathView;
      RichPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new ItemCardWinBinding((LinearLayout) rootView, ivCardBackground, ivEffects, layoutCard,
          layoutContainer, pathView, tvCardName);
    }
    // Reached only via a break. It turns the stored id into its resource name for the message, so
    // no binding is returned with a view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_top_header layout, giving typed access to its back button, two jersey images,
 * several LinearLayout sections and three TextViews. The inflate overloads build the view tree and
 * pass its root to bind, which finds eleven child views by ID and constructs the object. bind also
 * works on a view inflated elsewhere. A missing child stops construction with an exception naming
 * the first ID not found. layoutProfileHeader is never looked up: it is the root ConstraintLayout,
 * the same object getRoot returns.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class LayoutTopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivJerseyBackground;

  /**
   * Typed as the custom ProfileJerseyImageView, so bind assigns the lookup result to that type. A
   * view with this ID of another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCoinCard;

  @NonNull
  public final LinearLayout layoutCoins;

  /**
   * Holds the root view itself, not a child, so changes made through this field also show through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutProfileHeader;

  @NonNull
  public final LinearLayout layoutShoppingCard;

  @NonNull
  public final LinearLayout layoutUserJersey;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCoinsNumber;

  @NonNull
  public final TextView tvUserTeamName;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null; the constructor
   * stores the views without further checks.
   */
  private LayoutTopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView ivJerseyBackground, @NonNull ProfileJerseyImageView ivUserJersey,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCoinCard,
      @NonNull LinearLayout layoutCoins, @NonNull ConstraintLayout layoutProfileHeader,
      @NonNull LinearLayout layoutShoppingCard, @NonNull LinearLayout layoutUserJersey,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCoinsNumber,
      @NonNull TextView tvUserTeamName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivJerseyBackground = ivJerseyBackground;
    this.ivUserJersey = ivUserJersey;
    this.layoutCard = layoutCard;
    this.layoutCoinCard = layoutCoinCard;
    this.layoutCoins = layoutCoins;
    this.layoutProfileHeader = layoutProfileHeader;
    this.layoutShoppingCard = layoutShoppingCard;
    this.layoutUserJersey = layoutUserJersey;
    this.tvCardNumber = tvCardNumber;
    this.tvCoinsNumber = tvCoinsNumber;
    this.tvUserTeamName = tvUserTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent lets the inflater give the root layout parameters from parent, while false
    // defers attaching to the addView below. That call needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first missing view. If both backButton
      // and tvCardNumber are absent, the exception names backButton only.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivJerseyBackground;
      ImageView ivJerseyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivJerseyBackground == null) {
        break missingId;
      }

      id = R.id.ivUserJersey;
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCoinCard;
      LinearLayout layoutCoinCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinCard == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      // Because this cast sits among the lookups, a root that is not a ConstraintLayout only
      // raises ClassCastException once the six views before it have been found.
      ConstraintLayout layoutProfileHeader = (ConstraintLayout) rootView;

      id = R.id.layoutShoppingCard;
      LinearLayout layoutShoppingCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCard == null) {
        break missingId;
      }

      id = R.id.layoutUserJersey;
      LinearLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserJersey == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCoinsNumber;
      TextView tvCoinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNumber == null) {
        break missingId;
      }

      id = R.id.tvUserTeamName;
      TextView tvUserTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTeamName == null) {
        break missingId;
      }

      return new LayoutTopHeaderBinding((ConstraintLayout) rootView, backButton, ivJerseyBackground,
          ivUserJersey, layoutCard, layoutCoinCard, layoutCoins, layoutProfileHeader,
          layoutShoppingCard, layoutUserJersey, tvCardNumber, tvCoinsNumber, tvUserTeamName);
    }
    // getResourceName turns the number held in id into its full resource name, so the message
    // points to the layout entry rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

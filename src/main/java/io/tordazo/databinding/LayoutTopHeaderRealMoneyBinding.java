/*
 * Wraps the layout_top_header_real_money layout. Its fields repeat most of
 * LayoutTopHeaderBinding's names with an RM suffix, drop layoutCoinCard, and add
 * layoutCoinsAndInrRM, layoutInrRM and tvINRNumberRM. Either inflate overload builds the views and
 * passes the root to bind, which performs thirteen child lookups in a fixed order and then builds
 * the object. The first missing child raises an exception naming its ID. layoutProfileHeaderRM is
 * the root ConstraintLayout itself, the same object getRoot returns, not a looked-up child.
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

public final class LayoutTopHeaderRealMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonRM;

  @NonNull
  public final ImageView ivJerseyBackgroundRM;

  /**
   * Typed as the custom ProfileJerseyImageView. If the layout puts another view class under this
   * ID, bind fails with ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final ProfileJerseyImageView ivUserJerseyRM;

  @NonNull
  public final LinearLayout layoutCardRM;

  /**
   * Looked up separately from layoutCoinsRM and layoutInrRM, so all three must exist for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout layoutCoinsAndInrRM;

  @NonNull
  public final LinearLayout layoutCoinsRM;

  @NonNull
  public final LinearLayout layoutInrRM;

  /**
   * Aliases the root view, so it needs no lookup and cannot be missing once a ConstraintLayout
   * root was passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutProfileHeaderRM;

  @NonNull
  public final LinearLayout layoutShoppingCardRM;

  @NonNull
  public final LinearLayout layoutUserJerseyRM;

  @NonNull
  public final TextView tvCardNumberRM;

  @NonNull
  public final TextView tvCoinsNumberRM;

  @NonNull
  public final TextView tvINRNumberRM;

  @NonNull
  public final TextView tvUserTeamNameRM;

  /**
   * Only reachable from bind, which passes it views already checked for null; the constructor
   * copies the references without checking again.
   */
  private LayoutTopHeaderRealMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonRM, @NonNull ImageView ivJerseyBackgroundRM,
      @NonNull ProfileJerseyImageView ivUserJerseyRM, @NonNull LinearLayout layoutCardRM,
      @NonNull LinearLayout layoutCoinsAndInrRM, @NonNull LinearLayout layoutCoinsRM,
      @NonNull LinearLayout layoutInrRM, @NonNull ConstraintLayout layoutProfileHeaderRM,
      @NonNull LinearLayout layoutShoppingCardRM, @NonNull LinearLayout layoutUserJerseyRM,
      @NonNull TextView tvCardNumberRM, @NonNull TextView tvCoinsNumberRM,
      @NonNull TextView tvINRNumberRM, @NonNull TextView tvUserTeamNameRM) {
    this.rootView = rootView;
    this.backButtonRM = backButtonRM;
    this.ivJerseyBackgroundRM = ivJerseyBackgroundRM;
    this.ivUserJerseyRM = ivUserJerseyRM;
    this.layoutCardRM = layoutCardRM;
    this.layoutCoinsAndInrRM = layoutCoinsAndInrRM;
    this.layoutCoinsRM = layoutCoinsRM;
    this.layoutInrRM = layoutInrRM;
    this.layoutProfileHeaderRM = layoutProfileHeaderRM;
    this.layoutShoppingCardRM = layoutShoppingCardRM;
    this.layoutUserJerseyRM = layoutUserJerseyRM;
    this.tvCardNumberRM = tvCardNumberRM;
    this.tvCoinsNumberRM = tvCoinsNumberRM;
    this.tvINRNumberRM = tvINRNumberRM;
    this.tvUserTeamNameRM = tvUserTeamNameRM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopHeaderRealMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopHeaderRealMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent still supplies its layout
    // parameters. The explicit addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_header_real_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopHeaderRealMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id pointing at the view
      // that was not found. For example, if only layoutInrRM is absent, the first six lookups
      // succeed and the seventh breaks with id equal to R.id.layoutInrRM.
      id = R.id.backButtonRM;
      ImageView backButtonRM = ViewBindings.findChildViewById(rootView, id);
      if (backButtonRM == null) {
        break missingId;
      }

      id = R.id.ivJerseyBackgroundRM;
      ImageView ivJerseyBackgroundRM = ViewBindings.findChildViewById(rootView, id);
      if (ivJerseyBackgroundRM == null) {
        break missingId;
      }

      id = R.id.ivUserJerseyRM;
      ProfileJerseyImageView ivUserJerseyRM = ViewBindings.findChildViewById(rootView, id);
      if (ivUserJerseyRM == null) {
        break missingId;
      }

      id = R.id.layoutCardRM;
      LinearLayout layoutCardRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRM == null) {
        break missingId;
      }

      id = R.id.layoutCoinsAndInrRM;
      LinearLayout layoutCoinsAndInrRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinsAndInrRM == null) {
        break missingId;
      }

      id = R.id.layoutCoinsRM;
      LinearLayout layoutCoinsRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinsRM == null) {
        break missingId;
      }

      id = R.id.layoutInrRM;
      LinearLayout layoutInrRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutInrRM == null) {
        break missingId;
      }

      // The cast is placed after seven lookups. With a root that is not a ConstraintLayout, a
      // missing earlier view is reported as a missing ID, and otherwise ClassCastException is
      // thrown here.
      ConstraintLayout layoutProfileHeaderRM = (ConstraintLayout) rootView;

      id = R.id.layoutShoppingCardRM;
      LinearLayout layoutShoppingCardRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCardRM == null) {
        break missingId;
      }

      id = R.id.layoutUserJerseyRM;
      LinearLayout layoutUserJerseyRM = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserJerseyRM == null) {
        break missingId;
      }

      id = R.id.tvCardNumberRM;
      TextView tvCardNumberRM = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberRM == null) {
        break missingId;
      }

      id = R.id.tvCoinsNumberRM;
      TextView tvCoinsNumberRM = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNumberRM == null) {
        break missingId;
      }

      id = R.id.tvINRNumberRM;
      TextView tvINRNumberRM = ViewBindings.findChildViewById(rootView, id);
      if (tvINRNumberRM == null) {
        break missingId;
      }

      id = R.id.tvUserTeamNameRM;
      TextView tvUserTeamNameRM = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTeamNameRM == null) {
        break missingId;
      }

      return new LayoutTopHeaderRealMoneyBinding((ConstraintLayout) rootView, backButtonRM,
          ivJerseyBackgroundRM, ivUserJerseyRM, layoutCardRM, layoutCoinsAndInrRM, layoutCoinsRM,
          layoutInrRM, layoutProfileHeaderRM, layoutShoppingCardRM, layoutUserJerseyRM,
          tvCardNumberRM, tvCoinsNumberRM, tvINRNumberRM, tvUserTeamNameRM);
    }
    // Builds the exception message from the full resource name of the failed ID, so the error
    // names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

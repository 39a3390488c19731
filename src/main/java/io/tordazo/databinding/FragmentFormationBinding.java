/*
 * Binds the fragment_formation layout, which has a FrameLayout root, to twenty-five typed fields
 * so the screen's code can reach each view directly. Among them are six SquareImageView fields
 * named formation343 through formation541, each with a TextView whose name carries the same
 * suffix. There are also three more SquareImageView fields named for attacking, balanced and
 * defensive, and an AdvicePopupView. inflate produces the hierarchy and passes it to bind, which
 * looks the ids up in declaration order; the first absent id ends the search with an exception,
 * and only a complete set reaches the private constructor.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.AdvicePopupView;
import io.tordazo.ui.custom.SquareImageView;

public final class FragmentFormationBinding implements ViewBinding {
  /**
   * The root the layout was inflated into; it is kept private and returned by getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AdvicePopupView; the lookup in bind has to find a view of this class under the id, or
   * the assignment there fails with ClassCastException.
   */
  @NonNull
  public final AdvicePopupView adviceView;

  @NonNull
  public final TextView attackingTitle;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView customFillButton;

  @NonNull
  public final TextView defensiveTitle;

  @NonNull
  public final TextView doneButton;

  /**
   * First of six image fields whose names differ only by a digit suffix; each has a matching
   * tvFormation field with the same suffix, such as formation343 and tvFormation343.
   */
  @NonNull
  public final SquareImageView formation343;

  @NonNull
  public final SquareImageView formation352;

  @NonNull
  public final SquareImageView formation433;

  @NonNull
  public final SquareImageView formation442;

  @NonNull
  public final SquareImageView formation451;

  @NonNull
  public final SquareImageView formation541;

  /**
   * formationAttacking, formationBalanced and formationDefensive are further SquareImageView
   * fields, while attackingTitle, balanceTitle and defensiveTitle hold TextViews with matching
   * names.
   */
  @NonNull
  public final SquareImageView formationAttacking;

  @NonNull
  public final SquareImageView formationBalanced;

  @NonNull
  public final SquareImageView formationDefensive;

  /**
   * layoutAutoFill and layoutFormation are LinearLayouts found by id under the root; they are
   * containers inside the hierarchy, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutAutoFill;

  @NonNull
  public final LinearLayout layoutFormation;

  @NonNull
  public final TextView tvFormation343;

  @NonNull
  public final TextView tvFormation352;

  @NonNull
  public final TextView tvFormation433;

  @NonNull
  public final TextView tvFormation442;

  @NonNull
  public final TextView tvFormation451;

  @NonNull
  public final TextView tvFormation541;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus all twenty-five views in the same order that bind finds them; because it
   * is private, every instance comes from bind.
   */
  private FragmentFormationBinding(@NonNull FrameLayout rootView,
      @NonNull AdvicePopupView adviceView, @NonNull TextView attackingTitle,
      @NonNull TextView balanceTitle, @NonNull ImageView closeButton,
      @NonNull TextView customFillButton, @NonNull TextView defensiveTitle,
      @NonNull TextView doneButton, @NonNull SquareImageView formation343,
      @NonNull SquareImageView formation352, @NonNull SquareImageView formation433,
      @NonNull SquareImageView formation442, @NonNull SquareImageView formation451,
      @NonNull SquareImageView formation541, @NonNull SquareImageView formationAttacking,
      @NonNull SquareImageView formationBalanced, @NonNull SquareImageView formationDefensive,
      @NonNull LinearLayout layoutAutoFill, @NonNull LinearLayout layoutFormation,
      @NonNull TextView tvFormation343, @NonNull TextView tvFormation352,
      @NonNull TextView tvFormation433, @NonNull TextView tvFormation442,
      @NonNull TextView tvFormation451, @NonNull TextView tvFormation541,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adviceView = adviceView;
    this.attackingTitle = attackingTitle;
    this.balanceTitle = balanceTitle;
    this.closeButton = closeButton;
    this.customFillButton = customFillButton;
    this.defensiveTitle = defensiveTitle;
    this.doneButton = doneButton;
    this.formation343 = formation343;
    this.formation352 = formation352;
    this.formation433 = formation433;
    this.formation442 = formation442;
    this.formation451 = formation451;
    this.formation541 = formation541;
    this.formationAttacking = formationAttacking;
    this.formationBalanced = formationBalanced;
    this.formationDefensive = formationDefensive;
    this.layoutAutoFill = layoutAutoFill;
    this.layoutFormation = layoutFormation;
    this.tvFormation343 = tvFormation343;
    this.tvFormation352 = tvFormation352;
    this.tvFormation433 = tvFormation433;
    this.tvFormation442 = tvFormation442;
    this.tvFormation451 = tvFormation451;
    this.tvFormation541 = tvFormation541;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a given parent is used only to build LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.fragment_formation, parent, false);
    // Attaching is a separate step, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFormationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order, starting with adviceView; for instance, if every view up
      // to doneButton is found but formation343 is not, id is R.id.formation343 when the block is
      // left, even if later views are also missing.
      id = R.id.adviceView;
      AdvicePopupView adviceView = ViewBindings.findChildViewById(rootView, id);
      if (adviceView == null) {
        break missingId;
      }

      id = R.id.attackingTitle;
      TextView attackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (attackingTitle == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customFillButton;
      TextView customFillButton = ViewBindings.findChildViewById(rootView, id);
      if (customFillButton == null) {
        break missingId;
      }

      id = R.id.defensiveTitle;
      TextView defensiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (defensiveTitle == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // From here six SquareImageView lookups run in the order 343, 352, 433, 442, 451, 541; their
      // tvFormation TextViews are looked up later in the same order.
      id = R.id.formation343;
      SquareImageView formation343 = ViewBindings.findChildViewById(rootView, id);
      if (formation343 == null) {
        break missingId;
      }

      id = R.id.formation352;
      SquareImageView formation352 = ViewBindings.findChildViewById(rootView, id);
      if (formation352 == null) {
        break missingId;
      }

      id = R.id.formation433;
      SquareImageView formation433 = ViewBindings.findChildViewById(rootView, id);
      if (formation433 == null) {
        break missingId;
      }

      id = R.id.formation442;
      SquareImageView formation442 = ViewBindings.findChildViewById(rootView, id);
      if (formation442 == null) {
        break missingId;
      }

      id = R.id.formation451;
      SquareImageView formation451 = ViewBindings.findChildViewById(rootView, id);
      if (formation451 == null) {
        break missingId;
      }

      id = R.id.formation541;
      SquareImageView formation541 = ViewBindings.findChildViewById(rootView, id);
      if (formation541 == null) {
        break missingId;
      }

      id = R.id.formationAttacking;
      SquareImageView formationAttacking = ViewBindings.findChildViewById(rootView, id);
      if (formationAttacking == null) {
        break missingId;
      }

      id = R.id.formationBalanced;
      SquareImageView formationBalanced = ViewBindings.findChildViewById(rootView, id);
      if (formationBalanced == null) {
        break missingId;
      }

      id = R.id.formationDefensive;
      SquareImageView formationDefensive = ViewBindings.findChildViewById(rootView, id);
      if (formationDefensive == null) {
        break missingId;
      }

      // The two LinearLayout containers are checked after all image fields and before the six
      // tvFormation labels.
      id = R.id.layoutAutoFill;
      LinearLayout layoutAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoFill == null) {
        break missingId;
      }

      id = R.id.layoutFormation;
      LinearLayout layoutFormation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormation == null) {
        break missingId;
      }

      id = R.id.tvFormation343;
      TextView tvFormation343 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation343 == null) {
        break missingId;
      }

      id = R.id.tvFormation352;
      TextView tvFormation352 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation352 == null) {
        break missingId;
      }

      id = R.id.tvFormation433;
      TextView tvFormation433 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation433 == null) {
        break missingId;
      }

      id = R.id.tvFormation442;
      TextView tvFormation442 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation442 == null) {
        break missingId;
      }

      id = R.id.tvFormation451;
      TextView tvFormation451 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation451 == null) {
        break missingId;
      }

      id = R.id.tvFormation541;
      TextView tvFormation541 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation541 == null) {
        break missingId;
      }

      // tvTitle is the last lookup; only after it succeeds does control reach the constructor
      // call.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root class throws
      // ClassCastException here, after all twenty-five lookups have already succeeded.
      return new FragmentFormationBinding((FrameLayout) rootView, adviceView, attackingTitle,
          balanceTitle, closeButton, customFillButton, defensiveTitle, doneButton, formation343,
          formation352, formation433, formation442, formation451, formation541, formationAttacking,
          formationBalanced, formationDefensive, layoutAutoFill, layoutFormation, tvFormation343,
          tvFormation352, tvFormation433, tvFormation442, tvFormation451, tvFormation541, tvTitle);
    }
    // getResourceName yields a full name such as package:id/formation541, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never hold a binding with some of the twenty-five
    // fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

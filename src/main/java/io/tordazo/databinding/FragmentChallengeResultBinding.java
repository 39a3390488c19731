/*
 * Holds a typed, final reference to each of thirty named views in the challenge-result layout,
 * plus the RelativeLayout at its root. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated tree to bind, and both paths end in bind. bind
 * looks the ids up one by one in a fixed order and builds an instance only when all of them
 * resolve. The first id that resolves to nothing aborts with a NullPointerException naming it, so
 * no instance exists with some fields left null. Every reference is set once in the private
 * constructor and never reassigned.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.expandablelayout.ExpandableLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.richpath.RichPathView;

public final class FragmentChallengeResultBinding implements ViewBinding {
  /**
   * Root of the tree this instance was bound to, exposed through getRoot. It is the same object
   * that layoutMain holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFullResult;

  @NonNull
  public final Button btnRevealResult;

  @NonNull
  public final ImageView closeButton;

  /**
   * The loss, tie and win sections are separate ExpandableLayout instances. Each is looked up and
   * checked on its own in bind.
   */
  @NonNull
  public final ExpandableLayout expandableLoss;

  @NonNull
  public final ExpandableLayout expandableTie;

  @NonNull
  public final ExpandableLayout expandableWin;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final AppCompatImageView ivCircleChallenge;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final ImageView ivEffectsNetResult;

  @NonNull
  public final LinearLayout layoutCalculateResult;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutLogo;

  /**
   * Holds the root view itself rather than a child. bind fills it by casting the root, not by
   * searching the tree.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutNetResult;

  @NonNull
  public final ScrollView layoutResult;

  @NonNull
  public final LinearLayout layoutWhatYouCanWin;

  /**
   * Both path views are the app's RichPathView type, so the layout must declare that class at
   * these ids or the lookup's cast fails.
   */
  @NonNull
  public final RichPathView pathView;

  @NonNull
  public final RichPathView pathViewNetResult;

  @NonNull
  public final TextView tvNumberChallenge;

  @NonNull
  public final TextView tvResultPlus;

  @NonNull
  public final TextView tvResultValue;

  @NonNull
  public final TextView tvTRCoin;

  @NonNull
  public final TextView tvTotalChallengeFinished;

  @NonNull
  public final TextView tvTotalEntryFees;

  @NonNull
  public final TextView tvTotalWon;

  @NonNull
  public final View viewLineChallengePot;

  @NonNull
  public final View viewLineLoss;

  @NonNull
  public final View viewLineTie;

  @NonNull
  public final ConstraintLayout viewPotStake;

  /**
   * Private, and called only from bind after every lookup has returned a non-null view, so all
   * thirty fields are non-null once the object exists.
   */
  private FragmentChallengeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFullResult, @NonNull Button btnRevealResult,
      @NonNull ImageView closeButton, @NonNull ExpandableLayout expandableLoss,
      @NonNull ExpandableLayout expandableTie, @NonNull ExpandableLayout expandableWin,
      @NonNull ImageView ivBalance, @NonNull AppCompatImageView ivCircleChallenge,
      @NonNull ImageView ivEffects, @NonNull ImageView ivEffectsNetResult,
      @NonNull LinearLayout layoutCalculateResult, @NonNull RelativeLayout layoutContainer,
      @NonNull RelativeLayout layoutLogo, @NonNull RelativeLayout layoutMain,
      @NonNull ConstraintLayout layoutNetResult, @NonNull ScrollView layoutResult,
      @NonNull LinearLayout layoutWhatYouCanWin, @NonNull RichPathView pathView,
      @NonNull RichPathView pathViewNetResult, @NonNull TextView tvNumberChallenge,
      @NonNull TextView tvResultPlus, @NonNull TextView tvResultValue, @NonNull TextView tvTRCoin,
      @NonNull TextView tvTotalChallengeFinished, @NonNull TextView tvTotalEntryFees,
      @NonNull TextView tvTotalWon, @NonNull View viewLineChallengePot, @NonNull View viewLineLoss,
      @NonNull View viewLineTie, @NonNull ConstraintLayout viewPotStake) {
    this.rootView = rootView;
    this.btnFullResult = btnFullResult;
    this.btnRevealResult = btnRevealResult;
    this.closeButton = closeButton;
    this.expandableLoss = expandableLoss;
    this.expandableTie = expandableTie;
    this.expandableWin = expandableWin;
    this.ivBalance = ivBalance;
    this.ivCircleChallenge = ivCircleChallenge;
    this.ivEffects = ivEffects;
    this.ivEffectsNetResult = ivEffectsNetResult;
    this.layoutCalculateResult = layoutCalculateResult;
    this.layoutContainer = layoutContainer;
    this.layoutLogo = layoutLogo;
    this.layoutMain = layoutMain;
    this.layoutNetResult = layoutNetResult;
    this.layoutResult = layoutResult;
    this.layoutWhatYouCanWin = layoutWhatYouCanWin;
    this.pathView = pathView;
    this.pathViewNetResult = pathViewNetResult;
    this.tvNumberChallenge = tvNumberChallenge;
    this.tvResultPlus = tvResultPlus;
    this.tvResultValue = tvResultValue;
    this.tvTRCoin = tvTRCoin;
    this.tvTotalChallengeFinished = tvTotalChallengeFinished;
    this.tvTotalEntryFees = tvTotalEntryFees;
    this.tvTotalWon = tvTotalWon;
    this.viewLineChallengePot = viewLineChallengePot;
    this.viewLineLoss = viewLineLoss;
    this.viewLineTie = viewLineTie;
    this.viewPotStake = viewPotStake;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, the inflater has no parent against
   * which to resolve the root's layout attributes.
   */
  @NonNull
  public static FragmentChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params, because the inflater is always told not
   * to attach. When attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_result, parent, false);
    // Attaching here by hand, instead of passing true to the inflater, keeps root pointing at the
    // inflated layout. With true, LayoutInflater.inflate returns the parent, and bind would then
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below. If any id is absent, the
   * NullPointerException is thrown before the cast. A root of another type then fails the cast
   * with ClassCastException. The lookup order decides which id is reported when several are
   * missing: the earliest one wins.
   */
  @NonNull
  public static FragmentChallengeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored in the outer variable just before its lookup, so a break leaves id on the
    // view that failed. Example: if btnFullResult is found but btnRevealResult is not, id still
    // equals R.id.btnRevealResult at the throw below.
    missingId: {
      id = R.id.btnFullResult;
      Button btnFullResult = ViewBindings.findChildViewById(rootView, id);
      if (btnFullResult == null) {
        break missingId;
      }

      id = R.id.btnRevealResult;
      Button btnRevealResult = ViewBindings.findChildViewById(rootView, id);
      if (btnRevealResult == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expandableLoss;
      ExpandableLayout expandableLoss = ViewBindings.findChildViewById(rootView, id);
      if (expandableLoss == null) {
        break missingId;
      }

      id = R.id.expandableTie;
      ExpandableLayout expandableTie = ViewBindings.findChildViewById(rootView, id);
      if (expandableTie == null) {
        break missingId;
      }

      id = R.id.expandableWin;
      ExpandableLayout expandableWin = ViewBindings.findChildViewById(rootView, id);
      if (expandableWin == null) {
        break missingId;
      }

      id = R.id.ivBalance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.ivCircleChallenge;
      AppCompatImageView ivCircleChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleChallenge == null) {
        break missingId;
      }

      id = R.id.ivEffects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.ivEffectsNetResult;
      ImageView ivEffectsNetResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectsNetResult == null) {
        break missingId;
      }

      id = R.id.layoutCalculateResult;
      LinearLayout layoutCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculateResult == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // The child lookups skip the view they start from, so the root must be taken directly. No id
      // is assigned here, so a failure on the next lookup still reports its own id.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layoutNetResult;
      ConstraintLayout layoutNetResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetResult == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      ScrollView layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutWhatYouCanWin;
      LinearLayout layoutWhatYouCanWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatYouCanWin == null) {
        break missingId;
      }

      id = R.id.pathView;
      RichPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.pathViewNetResult;
      RichPathView pathViewNetResult = ViewBindings.findChildViewById(rootView, id);
      if (pathViewNetResult == null) {
        break missingId;
      }

      id = R.id.tvNumberChallenge;
      TextView tvNumberChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberChallenge == null) {
        break missingId;
      }

      id = R.id.tvResultPlus;
      TextView tvResultPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPlus == null) {
        break missingId;
      }

      id = R.id.tvResultValue;
      TextView tvResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResultValue == null) {
        break missingId;
      }

      id = R.id.tvTRCoin;
      TextView tvTRCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTRCoin == null) {
        break missingId;
      }

      id = R.id.tvTotalChallengeFinished;
      TextView tvTotalChallengeFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChallengeFinished == null) {
        break missingId;
      }

      id = R.id.tvTotalEntryFees;
      TextView tvTotalEntryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEntryFees == null) {
        break missingId;
      }

      id = R.id.tvTotalWon;
      TextView tvTotalWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWon == null) {
        break missingId;
      }

      id = R.id.viewLineChallengePot;
      View viewLineChallengePot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineChallengePot == null) {
        break missingId;
      }

      id = R.id.viewLineLoss;
      View viewLineLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLoss == null) {
        break missingId;
      }

      id = R.id.viewLineTie;
      View viewLineTie = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTie == null) {
        break missingId;
      }

      id = R.id.viewPotStake;
      ConstraintLayout viewPotStake = ViewBindings.findChildViewById(rootView, id);
      if (viewPotStake == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root is passed twice: once as the
      // binding's root and once as layoutMain.
      return new FragmentChallengeResultBinding((RelativeLayout) rootView, btnFullResult,
          btnRevealResult, closeButton, expandableLoss, expandableTie, expandableWin, ivBalance,
          ivCircleChallenge, ivEffects, ivEffectsNetResult, layoutCalculateResult, layoutContainer,
          layoutLogo, layoutMain, layoutNetResult, layoutResult, layoutWhatYouCanWin, pathView,
          pathViewNetResult, tvNumberChallenge, tvResultPlus, tvResultValue, tvTRCoin,
          tvTotalChallengeFinished, tvTotalEntryFees, tvTotalWon, viewLineChallengePot, viewLineLoss,
          viewLineTie, viewPotStake);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvTotalWon, where every earlier id resolves, ends here with a
    // message ending in id/tvTotalWon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

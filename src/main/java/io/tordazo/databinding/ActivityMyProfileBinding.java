/*
 * Gives typed, non-null access to the views of the my-profile activity layout. inflate builds the
 * view tree from R.layout.activity_my_profile and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does bind call the private constructor, so a finished instance holds no null
 * reference; otherwise bind throws NullPointerException naming the missing ID. The instance keeps
 * only the references it was given, and its root is the same object as viewContainer.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.CurrencySwitchView;
import io.tordazo.ui.custom.ProfileJerseyImageView;

/**
 * Holds one final reference per bound view, all assigned once in the constructor and never
 * reassigned, so a binding stays tied to the single view tree it was built from; a freshly
 * inflated tree needs a new call to bind.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast object in as
   * viewContainer, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileJerseyImageView ivJersey;

  /**
   * Several fields share one declaration, but each is assigned separately in the constructor, so
   * reordering this list changes nothing; what must stay in step is the constructor's parameter
   * order and the argument order in bind.
   */
  @NonNull
  public final ImageView btnClose, btnForum, btnSettings, ivPieChart;

  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final ConstraintLayout layoutBlockChallengeResult;

  @NonNull
  public final RelativeLayout layoutBorderLossesCount;

  @NonNull
  public final RelativeLayout layoutBorderTiesCount;

  @NonNull
  public final RelativeLayout layoutBorderWinCount;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutChallengeResult;

  @NonNull
  public final ConstraintLayout layoutFriends;

  @NonNull
  public final ConstraintLayout layoutLossesCount;

  @NonNull
  public final CurrencySwitchView layoutSwitchCurrency;

  @NonNull
  public final ConstraintLayout layoutTiesCount, layoutWinCount, viewContainer;

  @NonNull
  public final TextView tvCardAmount, tvCardAmountTitle, tvChallengeResult, tvCountryFlag,
          tvCurrencySymbol, tvFriends, tvFriendsTitle, tvLossesCount, tvLossesCountTitle,
          tvLossesPercentTitle, tvLossesPercentValue, tvRealName, tvTeamName,
          tvTiePercentTitle, tvTiePercentValue, tvTiesCount, tvTiesCountTitle, tvTotalChallenge,
          tvTotalChallengeTitlte, tvTotalWon, tvTotalWonTitle, tvWinCount, tvWinCountTitle,
          tvWinPercentTitle, tvWinPercentValue;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses at these IDs.
   */
  @NonNull
  public final View viewLineBottom, viewLineTop;

  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnForum, @NonNull ImageView btnSettings,
      @NonNull ProfileJerseyImageView ivJersey, @NonNull ImageView ivPieChart,
      @NonNull ConstraintLayout layoutBalance,
      @NonNull ConstraintLayout layoutBlockChallengeResult,
      @NonNull RelativeLayout layoutBorderLossesCount,
      @NonNull RelativeLayout layoutBorderTiesCount,
      @NonNull RelativeLayout layoutBorderWinCount, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutChallengeResult, @NonNull ConstraintLayout layoutFriends,
      @NonNull ConstraintLayout layoutLossesCount,
      @NonNull CurrencySwitchView layoutSwitchCurrency,
      @NonNull ConstraintLayout layoutTiesCount, @NonNull ConstraintLayout layoutWinCount,
      @NonNull TextView tvCardAmount, @NonNull TextView tvCardAmountTitle,
      @NonNull TextView tvChallengeResult, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvFriends,
      @NonNull TextView tvFriendsTitle, @NonNull TextView tvLossesCount,
      @NonNull TextView tvLossesCountTitle, @NonNull TextView tvLossesPercentTitle,
      @NonNull TextView tvLossesPercentValue, @NonNull TextView tvRealName,
      @NonNull TextView tvTeamName, @NonNull TextView tvTiePercentTitle,
      @NonNull TextView tvTiePercentValue, @NonNull TextView tvTiesCount,
      @NonNull TextView tvTiesCountTitle, @NonNull TextView tvTotalChallenge,
      @NonNull TextView tvTotalChallengeTitlte, @NonNull TextView tvTotalWon,
      @NonNull TextView tvTotalWonTitle, @NonNull TextView tvWinCount,
      @NonNull TextView tvWinCountTitle, @NonNull TextView tvWinPercentTitle,
      @NonNull TextView tvWinPercentValue, @NonNull ConstraintLayout viewContainer,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnForum = btnForum;
    this.btnSettings = btnSettings;
    this.ivJersey = ivJersey;
    this.ivPieChart = ivPieChart;
    this.layoutBalance = layoutBalance;
    this.layoutBlockChallengeResult = layoutBlockChallengeResult;
    this.layoutBorderLossesCount = layoutBorderLossesCount;
    this.layoutBorderTiesCount = layoutBorderTiesCount;
    this.layoutBorderWinCount = layoutBorderWinCount;
    this.layoutCard = layoutCard;
    this.layoutChallengeResult = layoutChallengeResult;
    this.layoutFriends = layoutFriends;
    this.layoutLossesCount = layoutLossesCount;
    this.layoutSwitchCurrency = layoutSwitchCurrency;
    this.layoutTiesCount = layoutTiesCount;
    this.layoutWinCount = layoutWinCount;
    this.tvCardAmount = tvCardAmount;
    this.tvCardAmountTitle = tvCardAmountTitle;
    this.tvChallengeResult = tvChallengeResult;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvFriends = tvFriends;
    this.tvFriendsTitle = tvFriendsTitle;
    this.tvLossesCount = tvLossesCount;
    this.tvLossesCountTitle = tvLossesCountTitle;
    this.tvLossesPercentTitle = tvLossesPercentTitle;
    this.tvLossesPercentValue = tvLossesPercentValue;
    this.tvRealName = tvRealName;
    this.tvTeamName = tvTeamName;
    this.tvTiePercentTitle = tvTiePercentTitle;
    this.tvTiePercentValue = tvTiePercentValue;
    this.tvTiesCount = tvTiesCount;
    this.tvTiesCountTitle = tvTiesCountTitle;
    this.tvTotalChallenge = tvTotalChallenge;
    this.tvTotalChallengeTitlte = tvTotalChallengeTitlte;
    this.tvTotalWon = tvTotalWon;
    this.tvTotalWonTitle = tvTotalWonTitle;
    this.tvWinCount = tvWinCount;
    this.tvWinCountTitle = tvWinCountTitle;
    this.tvWinPercentTitle = tvWinPercentTitle;
    this.tvWinPercentValue = tvWinPercentValue;
    this.viewContainer = viewContainer;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Returns the view that was passed to bind, never the parent it may have been attached to by
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller attaches it.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced in that branch. With a parent and false, the parent only supplies layout params
   * and the view stays detached.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout's own root
    // rather than the parent; passing parent still lets the root's layout_width and layout_height
    // become params suited to that parent type.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // Attaching by hand after inflation keeps the binding rooted at the inflated view; if the
    // inflater attached it, inflate would return parent and bind would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all required IDs, including one
   * inflated elsewhere. A root of another class throws ClassCastException at the viewContainer
   * cast, but only once every lookup before that cast has succeeded; an earlier missing ID is
   * reported first.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the ID that failed,
    // which the error path after the block reports.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks out to the shared error
    // path, and only the return inside the block produces a binding. The label and the String
    // missingId below live in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID. Lookups run in this fixed order, so with two views missing the
      // earlier one is reported.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnForum;
      ImageView btnForum = ViewBindings.findChildViewById(rootView, id);
      if (btnForum == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.ivJersey;
      // The result type is inferred from this declaration and the cast happens at this assignment,
      // so a view of another class at this ID fails with ClassCastException rather than the
      // missing-ID error.
      ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.ivPieChart;
      ImageView ivPieChart = ViewBindings.findChildViewById(rootView, id);
      if (ivPieChart == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      ConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutBlockChallengeResult;
      ConstraintLayout layoutBlockChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockChallengeResult == null) {
        break missingId;
      }

      id = R.id.layoutBorderLossesCount;
      RelativeLayout layoutBorderLossesCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderLossesCount == null) {
        break missingId;
      }

      id = R.id.layoutBorderTiesCount;
      RelativeLayout layoutBorderTiesCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderTiesCount == null) {
        break missingId;
      }

      id = R.id.layoutBorderWinCount;
      RelativeLayout layoutBorderWinCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderWinCount == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutChallengeResult;
      ConstraintLayout layoutChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeResult == null) {
        break missingId;
      }

      id = R.id.layoutFriends;
      ConstraintLayout layoutFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriends == null) {
        break missingId;
      }

      id = R.id.layoutLossesCount;
      ConstraintLayout layoutLossesCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLossesCount == null) {
        break missingId;
      }

      id = R.id.layoutSwitchCurrency;
      CurrencySwitchView layoutSwitchCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTiesCount;
      ConstraintLayout layoutTiesCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiesCount == null) {
        break missingId;
      }

      id = R.id.layoutWinCount;
      ConstraintLayout layoutWinCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinCount == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardAmountTitle;
      TextView tvCardAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvChallengeResult;
      TextView tvChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeResult == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvFriendsTitle;
      TextView tvFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsTitle == null) {
        break missingId;
      }

      id = R.id.tvLossesCount;
      TextView tvLossesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLossesCount == null) {
        break missingId;
      }

      id = R.id.tvLossesCountTitle;
      TextView tvLossesCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossesCountTitle == null) {
        break missingId;
      }

      id = R.id.tvLossesPercentTitle;
      TextView tvLossesPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossesPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvLossesPercentValue;
      TextView tvLossesPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLossesPercentValue == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTiePercentTitle;
      TextView tvTiePercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiePercentTitle == null) {
        break missingId;
      }

      id = R.id.tvTiePercentValue;
      TextView tvTiePercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTiePercentValue == null) {
        break missingId;
      }

      id = R.id.tvTiesCount;
      TextView tvTiesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTiesCount == null) {
        break missingId;
      }

      id = R.id.tvTiesCountTitle;
      TextView tvTiesCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiesCountTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalChallenge;
      TextView tvTotalChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChallenge == null) {
        break missingId;
      }

      id = R.id.tvTotalChallengeTitlte;
      TextView tvTotalChallengeTitlte = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChallengeTitlte == null) {
        break missingId;
      }

      id = R.id.tvTotalWon;
      TextView tvTotalWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWon == null) {
        break missingId;
      }

      id = R.id.tvTotalWonTitle;
      TextView tvTotalWonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWonTitle == null) {
        break missingId;
      }

      id = R.id.tvWinCount;
      TextView tvWinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount == null) {
        break missingId;
      }

      id = R.id.tvWinCountTitle;
      TextView tvWinCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCountTitle == null) {
        break missingId;
      }

      id = R.id.tvWinPercentTitle;
      TextView tvWinPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvWinPercentValue;
      TextView tvWinPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPercentValue == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById never matches
      // the root itself; this is the same object later passed as rootView.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded. Arguments must match the constructor
      // parameters one for one, since many neighbours share the TextView type.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, btnClose, btnForum,
          btnSettings, ivJersey, ivPieChart, layoutBalance, layoutBlockChallengeResult,
          layoutBorderLossesCount, layoutBorderTiesCount, layoutBorderWinCount, layoutCard,
          layoutChallengeResult, layoutFriends, layoutLossesCount, layoutSwitchCurrency,
          layoutTiesCount, layoutWinCount, tvCardAmount, tvCardAmountTitle, tvChallengeResult,
          tvCountryFlag, tvCurrencySymbol, tvFriends, tvFriendsTitle, tvLossesCount,
          tvLossesCountTitle, tvLossesPercentTitle, tvLossesPercentValue, tvRealName, tvTeamName,
          tvTiePercentTitle, tvTiePercentValue, tvTiesCount, tvTiesCountTitle, tvTotalChallenge,
          tvTotalChallengeTitlte, tvTotalWon, tvTotalWonTitle, tvWinCount, tvWinCountTitle,
          tvWinPercentTitle, tvWinPercentValue, viewContainer, viewLineBottom, viewLineTop);
    }
    // Reached only through a break, so id holds the failing lookup's ID. getResourceName gives the
    // full name, for example a missing tvFriends yields package:id/tvFriends.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned: a caller that catches this gets no binding for the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

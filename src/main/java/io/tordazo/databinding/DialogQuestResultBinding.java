/*
 * Collects twenty-two typed references from the dialog_quest_result layout, whose root is a
 * RelativeLayout: three buttons, six image views, four layout containers, a TabLayout, a
 * RecyclerView, six texts and a ViewPager2. inflate creates the tree and hands it to bind. bind
 * resolves each id in turn and stops at the first absent view, reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds does bind build the holder, whose public
 * fields are final and never reassigned. The binding sets no listeners, adapters or links between
 * views; callers configure all of that through the fields.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;

/**
 * Instances come only from bind, so each one holds views that all belong to a single inflated
 * tree.
 */
public final class DialogQuestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnMyQuest;

  @NonNull
  public final Button btnRevealResult;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Declared as AppCompatImageView, so the view at this id must be that class or a subclass; the
   * same holds for ivPremium and ivTRLogo, while closeButton, ivCheck and ivLine only need to be
   * ImageViews.
   */
  @NonNull
  public final AppCompatImageView ivCircleQuest;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivTRLogo;

  @NonNull
  public final LinearLayout layoutCalculateResult;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final ConstraintLayout layoutWhatYouCanWin;

  /**
   * A Material TabLayout held next to vpCardReceived; nothing in this class attaches the two, so
   * any tab-to-page link has to be made by the caller.
   */
  @NonNull
  public final TabLayout pagerIndicator;

  /**
   * Exposed without an adapter or layout manager; bind only finds it.
   */
  @NonNull
  public final RecyclerView rvWhatYouCanWin;

  @NonNull
  public final TextView tvDrawingCard;

  @NonNull
  public final TextView tvQuestCompleted;

  @NonNull
  public final TextView tvQuestName;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitleWhatYouCanWin;

  @NonNull
  public final TextView tvTotalChallengeFinished;

  /**
   * A ViewPager2 found by id like the others; its pages and adapter are left to the caller.
   */
  @NonNull
  public final ViewPager2 vpCardReceived;

  private DialogQuestResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnMyQuest, @NonNull Button btnRevealResult, @NonNull ImageView closeButton,
      @NonNull ImageView ivCheck, @NonNull AppCompatImageView ivCircleQuest,
      @NonNull ImageView ivLine, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivTRLogo, @NonNull LinearLayout layoutCalculateResult,
      @NonNull ConstraintLayout layoutLogo, @NonNull LinearLayout layoutResult,
      @NonNull ConstraintLayout layoutWhatYouCanWin, @NonNull TabLayout pagerIndicator,
      @NonNull RecyclerView rvWhatYouCanWin, @NonNull TextView tvDrawingCard,
      @NonNull TextView tvQuestCompleted, @NonNull TextView tvQuestName,
      @NonNull TextView tvResultTitle, @NonNull TextView tvTitleWhatYouCanWin,
      @NonNull TextView tvTotalChallengeFinished, @NonNull ViewPager2 vpCardReceived) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnMyQuest = btnMyQuest;
    this.btnRevealResult = btnRevealResult;
    this.closeButton = closeButton;
    this.ivCheck = ivCheck;
    this.ivCircleQuest = ivCircleQuest;
    this.ivLine = ivLine;
    this.ivPremium = ivPremium;
    this.ivTRLogo = ivTRLogo;
    this.layoutCalculateResult = layoutCalculateResult;
    this.layoutLogo = layoutLogo;
    this.layoutResult = layoutResult;
    this.layoutWhatYouCanWin = layoutWhatYouCanWin;
    this.pagerIndicator = pagerIndicator;
    this.rvWhatYouCanWin = rvWhatYouCanWin;
    this.tvDrawingCard = tvDrawingCard;
    this.tvQuestCompleted = tvQuestCompleted;
    this.tvQuestName = tvQuestName;
    this.tvResultTitle = tvResultTitle;
    this.tvTitleWhatYouCanWin = tvTitleWhatYouCanWin;
    this.tvTotalChallengeFinished = tvTotalChallengeFinished;
    this.vpCardReceived = vpCardReceived;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand and then needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quest_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in field order, btnContinue through vpCardReceived. If, for example, ivPremium
    // and tvQuestName are both missing, the break at ivPremium leaves id as R.id.ivPremium, and
    // none of the lookups after it run.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMyQuest;
      Button btnMyQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnMyQuest == null) {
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

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCircleQuest;
      // The lookup's type comes from this declaration; a view of another class at this id throws
      // ClassCastException here instead of reaching the missing-id report.
      AppCompatImageView ivCircleQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleQuest == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivTRLogo;
      AppCompatImageView ivTRLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTRLogo == null) {
        break missingId;
      }

      id = R.id.layoutCalculateResult;
      LinearLayout layoutCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculateResult == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutWhatYouCanWin;
      ConstraintLayout layoutWhatYouCanWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatYouCanWin == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      // The layout must place a TabLayout, or a subclass, at this id for the assignment to
      // succeed.
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rvWhatYouCanWin;
      RecyclerView rvWhatYouCanWin = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatYouCanWin == null) {
        break missingId;
      }

      id = R.id.tvDrawingCard;
      TextView tvDrawingCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingCard == null) {
        break missingId;
      }

      id = R.id.tvQuestCompleted;
      TextView tvQuestCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestCompleted == null) {
        break missingId;
      }

      id = R.id.tvQuestName;
      TextView tvQuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestName == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleWhatYouCanWin;
      TextView tvTitleWhatYouCanWin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhatYouCanWin == null) {
        break missingId;
      }

      id = R.id.tvTotalChallengeFinished;
      TextView tvTotalChallengeFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChallengeFinished == null) {
        break missingId;
      }

      id = R.id.vpCardReceived;
      // Last lookup; passing this check means all twenty-two children were found.
      ViewPager2 vpCardReceived = ViewBindings.findChildViewById(rootView, id);
      if (vpCardReceived == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout or throws ClassCastException, so a layout with a
      // different top element fails here even when every child exists.
      return new DialogQuestResultBinding((RelativeLayout) rootView, btnContinue, btnMyQuest,
          btnRevealResult, closeButton, ivCheck, ivCircleQuest, ivLine, ivPremium, ivTRLogo,
          layoutCalculateResult, layoutLogo, layoutResult, layoutWhatYouCanWin, pagerIndicator,
          rvWhatYouCanWin, tvDrawingCard, tvQuestCompleted, tvQuestName, tvResultTitle,
          tvTitleWhatYouCanWin, tvTotalChallengeFinished, vpCardReceived);
    }
    // Only the failure path asks Resources for a name; on success the numeric ids are used and no
    // name is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fourteen required children of the activity_challenge_details layout, among them a
 * ViewPager2 and several TextViews named as buttons, to typed final fields. inflate creates the
 * tree and passes it to bind, which resolves the children one by one in field order, builds the
 * binding through the private constructor, and throws on the first id it cannot find. When a view
 * is added or removed, the field list, constructor parameters, lookups and final constructor call
 * must stay in the same order and agree in types.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.tordazo.R;

public final class ActivityChallengeDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, returning it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed LinearLayout although named like the TextView buttons, so the view under R.id.btnChat
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnLineup;

  @NonNull
  public final TextView btnRaise;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnTeams;

  @NonNull
  public final TextView btnTimeLine;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final FrameLayout layoutToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Parameters arrive already checked non-null by bind, which passes them in the same order as the
   * fields below.
   */
  private ActivityChallengeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout btnChat, @NonNull TextView btnDetail,
      @NonNull TextView btnLineup, @NonNull TextView btnRaise, @NonNull TextView btnShare,
      @NonNull TextView btnTeams, @NonNull TextView btnTimeLine, @NonNull ImageView ivUnreadMsg,
      @NonNull LinearLayout layoutTab, @NonNull FrameLayout layoutToolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChat, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChat = btnChat;
    this.btnDetail = btnDetail;
    this.btnLineup = btnLineup;
    this.btnRaise = btnRaise;
    this.btnShare = btnShare;
    this.btnTeams = btnTeams;
    this.btnTimeLine = btnTimeLine;
    this.ivUnreadMsg = ivUnreadMsg;
    this.layoutTab = layoutTab;
    this.layoutToolbar = layoutToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChat = tvChat;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent is used only for the root's layout params. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_challenge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. With backButton through btnTeams found
    // but btnTimeLine absent, the error names btnTimeLine and the last six lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnChat;
      // findChildViewById is generic, so the view found is cast to LinearLayout on assignment. A
      // different view class at this id throws ClassCastException here instead of reporting a
      // missing view.
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnLineup;
      TextView btnLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnLineup == null) {
        break missingId;
      }

      id = R.id.btnRaise;
      TextView btnRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnRaise == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTeams;
      TextView btnTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnTeams == null) {
        break missingId;
      }

      id = R.id.btnTimeLine;
      TextView btnTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeLine == null) {
        break missingId;
      }

      id = R.id.ivUnreadMsg;
      ImageView ivUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadMsg == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      FrameLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the tree's top view is not a ConstraintLayout.
      return new ActivityChallengeDetailsBinding((ConstraintLayout) rootView, backButton, btnChat,
          btnDetail, btnLineup, btnRaise, btnShare, btnTeams, btnTimeLine, ivUnreadMsg, layoutTab,
          layoutToolbar, toolbarTitle, tvChat, vpContent);
    }
    // getResourceName turns the numeric id into its qualified name so the message reads as a view
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

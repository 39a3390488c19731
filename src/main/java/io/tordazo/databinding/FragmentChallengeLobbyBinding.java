/*
 * Binds the views of the fragment_challenge_lobby layout to typed fields so a fragment can reach
 * them without doing its own lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves each required
 * child by id and throws an exception naming the first one it cannot find. It builds the object
 * only after every lookup succeeds, so a returned binding never holds a null view. The
 * LinearLayout root is exposed both through getRoot and through the viewContainer field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.CurrencySwitchView;

/**
 * Holds one reference per view of the layout. Every field is final and is assigned once, and
 * because the constructor is private, bind is the only way to create an instance.
 */
public final class FragmentChallengeLobbyBinding implements ViewBinding {
  /**
   * The view that bind received, narrowed to LinearLayout. It is kept private and reached through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final ConstraintLayout layoutFilterBy;

  @NonNull
  public final LinearLayout layoutInvites;

  @NonNull
  public final RelativeLayout layoutInvitesCount;

  @NonNull
  public final LinearLayout layoutJoined;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final RelativeLayout layoutNewCount;

  @NonNull
  public final ConstraintLayout layoutSortBy;

  /**
   * CurrencySwitchView is an app-defined view. Its lookup in bind works like the ones for platform
   * widgets, provided the layout declares that same class at this id.
   */
  @NonNull
  public final CurrencySwitchView layoutSwitchCurrency;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RecyclerView rvChallengesAll;

  @NonNull
  public final RecyclerView rvChallengesInvites;

  @NonNull
  public final RecyclerView rvChallengesJoined;

  @NonNull
  public final RecyclerView rvChallengesNew;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvites;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutJoined;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutNew;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvFilterBy;

  @NonNull
  public final TextView tvFilterByValue;

  @NonNull
  public final TextView tvInvitesCount;

  @NonNull
  public final TextView tvInvitesTitle;

  @NonNull
  public final TextView tvJoinedTitle;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvSortByValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not looked up by id. bind sets this field to the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout viewFilter;

  @NonNull
  public final ConstraintLayout viewProfileHeader;

  /**
   * Only stores views that bind has already verified and performs no checks of its own. The
   * argument order must match the call at the end of bind, since many parameters share a type and
   * a swap would still compile.
   */
  private FragmentChallengeLobbyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView ivFilter, @NonNull LinearLayout layoutAll,
      @NonNull ConstraintLayout layoutFilterBy, @NonNull LinearLayout layoutInvites,
      @NonNull RelativeLayout layoutInvitesCount, @NonNull LinearLayout layoutJoined,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout layoutNew,
      @NonNull RelativeLayout layoutNewCount, @NonNull ConstraintLayout layoutSortBy,
      @NonNull CurrencySwitchView layoutSwitchCurrency, @NonNull LinearLayout layoutTab,
      @NonNull RecyclerView rvChallengesAll, @NonNull RecyclerView rvChallengesInvites,
      @NonNull RecyclerView rvChallengesJoined, @NonNull RecyclerView rvChallengesNew,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAll,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvites,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutJoined,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutNew, @NonNull LinearLayout topView,
      @NonNull TextView tvAllTitle, @NonNull TextView tvFilterBy, @NonNull TextView tvFilterByValue,
      @NonNull TextView tvInvitesCount, @NonNull TextView tvInvitesTitle,
      @NonNull TextView tvJoinedTitle, @NonNull TextView tvNewCount, @NonNull TextView tvNewTitle,
      @NonNull TextView tvSortBy, @NonNull TextView tvSortByValue, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContainer, @NonNull LinearLayout viewFilter,
      @NonNull ConstraintLayout viewProfileHeader) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivFilter = ivFilter;
    this.layoutAll = layoutAll;
    this.layoutFilterBy = layoutFilterBy;
    this.layoutInvites = layoutInvites;
    this.layoutInvitesCount = layoutInvitesCount;
    this.layoutJoined = layoutJoined;
    this.layoutList = layoutList;
    this.layoutNew = layoutNew;
    this.layoutNewCount = layoutNewCount;
    this.layoutSortBy = layoutSortBy;
    this.layoutSwitchCurrency = layoutSwitchCurrency;
    this.layoutTab = layoutTab;
    this.rvChallengesAll = rvChallengesAll;
    this.rvChallengesInvites = rvChallengesInvites;
    this.rvChallengesJoined = rvChallengesJoined;
    this.rvChallengesNew = rvChallengesNew;
    this.swipeRefreshLayoutAll = swipeRefreshLayoutAll;
    this.swipeRefreshLayoutInvites = swipeRefreshLayoutInvites;
    this.swipeRefreshLayoutJoined = swipeRefreshLayoutJoined;
    this.swipeRefreshLayoutNew = swipeRefreshLayoutNew;
    this.topView = topView;
    this.tvAllTitle = tvAllTitle;
    this.tvFilterBy = tvFilterBy;
    this.tvFilterByValue = tvFilterByValue;
    this.tvInvitesCount = tvInvitesCount;
    this.tvInvitesTitle = tvInvitesTitle;
    this.tvJoinedTitle = tvJoinedTitle;
    this.tvNewCount = tvNewCount;
    this.tvNewTitle = tvNewTitle;
    this.tvSortBy = tvSortBy;
    this.tvSortByValue = tvSortByValue;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
    this.viewFilter = viewFilter;
    this.viewProfileHeader = viewProfileHeader;
  }

  /**
   * Returns the outermost view of the layout, which is the view passed to bind and cast there to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. It is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static FragmentChallengeLobbyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static FragmentChallengeLobbyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still passed
    // so the inflater can build layout params for the root from the layout's own layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_challenge_lobby, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the layout's top view. With
    // attachToRoot true, LayoutInflater returns the parent instead, and bind would then run
    // against the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are bound the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains this layout's ids. The view itself must be a
   * LinearLayout, because it is cast below.
   */
  @NonNull
  public static FragmentChallengeLobbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while success
    // returns from inside it, so the code after the block runs only when a view is missing.
    // Because id is overwritten before every lookup, it names the first missing view in this
    // order. If layoutSortBy and tvTitle were both absent, id would stop at R.id.layoutSortBy.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is checked against the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutFilterBy;
      ConstraintLayout layoutFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBy == null) {
        break missingId;
      }

      id = R.id.layoutInvites;
      LinearLayout layoutInvites = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvites == null) {
        break missingId;
      }

      id = R.id.layoutInvitesCount;
      RelativeLayout layoutInvitesCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitesCount == null) {
        break missingId;
      }

      id = R.id.layoutJoined;
      LinearLayout layoutJoined = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoined == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutNewCount;
      RelativeLayout layoutNewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCount == null) {
        break missingId;
      }

      id = R.id.layoutSortBy;
      ConstraintLayout layoutSortBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortBy == null) {
        break missingId;
      }

      id = R.id.layoutSwitchCurrency;
      // The declared type here must match the field's type and the class used in the layout, or
      // the assignment fails with ClassCastException as described above.
      CurrencySwitchView layoutSwitchCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rvChallengesAll;
      RecyclerView rvChallengesAll = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesAll == null) {
        break missingId;
      }

      id = R.id.rvChallengesInvites;
      RecyclerView rvChallengesInvites = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesInvites == null) {
        break missingId;
      }

      id = R.id.rvChallengesJoined;
      RecyclerView rvChallengesJoined = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesJoined == null) {
        break missingId;
      }

      id = R.id.rvChallengesNew;
      RecyclerView rvChallengesNew = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesNew == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutAll;
      SwipeRefreshLayout swipeRefreshLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutAll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutInvites;
      SwipeRefreshLayout swipeRefreshLayoutInvites = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvites == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutJoined;
      SwipeRefreshLayout swipeRefreshLayoutJoined = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutJoined == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutNew;
      SwipeRefreshLayout swipeRefreshLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutNew == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAllTitle;
      TextView tvAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      TextView tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tvFilterByValue;
      TextView tvFilterByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByValue == null) {
        break missingId;
      }

      id = R.id.tvInvitesCount;
      TextView tvInvitesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitesCount == null) {
        break missingId;
      }

      id = R.id.tvInvitesTitle;
      TextView tvInvitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitesTitle == null) {
        break missingId;
      }

      id = R.id.tvJoinedTitle;
      TextView tvJoinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedTitle == null) {
        break missingId;
      }

      id = R.id.tvNewCount;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tvNewTitle;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tvSortByValue;
      TextView tvSortByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is used directly because the child search excludes it, so it has no id check.
      // This cast, like the one in the constructor call, throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.viewFilter;
      LinearLayout viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      id = R.id.viewProfileHeader;
      ConstraintLayout viewProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentChallengeLobbyBinding((LinearLayout) rootView, btnAdd, ivFilter, layoutAll,
          layoutFilterBy, layoutInvites, layoutInvitesCount, layoutJoined, layoutList, layoutNew,
          layoutNewCount, layoutSortBy, layoutSwitchCurrency, layoutTab, rvChallengesAll,
          rvChallengesInvites, rvChallengesJoined, rvChallengesNew, swipeRefreshLayoutAll,
          swipeRefreshLayoutInvites, swipeRefreshLayoutJoined, swipeRefreshLayoutNew, topView,
          tvAllTitle, tvFilterBy, tvFilterByValue, tvInvitesCount, tvInvitesTitle, tvJoinedTitle,
          tvNewCount, tvNewTitle, tvSortBy, tvSortByValue, tvTitle, viewContainer, viewFilter,
          viewProfileHeader);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // view, for example io.tordazo:id/btnAdd when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required id fail at bind time. Otherwise the
    // failure would come later, as a null dereference in code that uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

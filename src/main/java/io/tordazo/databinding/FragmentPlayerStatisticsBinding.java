/*
 * Holds typed references to the views of the fragment_player_statistics layout, so a screen can
 * reach them without repeated id lookups. A caller either uses one of the inflate methods, which
 * inflate the layout and hand its root to bind, or passes an already inflated root straight to
 * bind. bind looks up thirty-one child views by id in a fixed order. It stops at the first absent
 * one and throws a NullPointerException naming it. Only a complete lookup reaches the private
 * constructor, and the root must be a CoordinatorLayout because bind casts it to one.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class FragmentPlayerStatisticsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. Only the constructor sets it, and only bind calls the
   * constructor, so it is exactly the view that bind was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootView, since bind fills both from the root, so changing layout params or
   * children through either affects the other.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProfileJerseyImageView ivClubJersey;

  @NonNull
  public final ProfileJerseyImageView ivClubJerseySmall;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ProfileJerseyImageView ivNationalJersey;

  @NonNull
  public final ProfileJerseyImageView ivNationalJerseySmall;

  @NonNull
  public final ImageView ivPlayerPosition;

  @NonNull
  public final ImageView ivToolbarSave;

  @NonNull
  public final LinearLayout layoutTeam;

  @NonNull
  public final TabLayout tabStatistics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvNationName;

  @NonNull
  public final TextView tvNationalLogo;

  @NonNull
  public final TextView tvPlayerAge;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerSeasonPoint;

  @NonNull
  public final TextView tvPlayerWeight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final FrameLayout viewBigJersey;

  @NonNull
  public final LinearLayout viewClub;

  @NonNull
  public final LinearLayout viewNational;

  @NonNull
  public final LinearLayout viewPlayerName;

  @NonNull
  public final FrameLayout viewTopBarJersey;

  @NonNull
  public final ViewPager2 vpStatistics;

  /**
   * Only stores its arguments and checks nothing. The guarantee that every view was found rests on
   * bind, its sole caller.
   */
  private FragmentPlayerStatisticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAction,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorView, @NonNull LinearLayout headerView,
      @NonNull ImageView ivBack, @NonNull ProfileJerseyImageView ivClubJersey,
      @NonNull ProfileJerseyImageView ivClubJerseySmall, @NonNull ImageView ivClubLogo,
      @NonNull ProfileJerseyImageView ivNationalJersey,
      @NonNull ProfileJerseyImageView ivNationalJerseySmall, @NonNull ImageView ivPlayerPosition,
      @NonNull ImageView ivToolbarSave, @NonNull LinearLayout layoutTeam,
      @NonNull TabLayout tabStatistics, @NonNull Toolbar toolbar, @NonNull TextView tvClubName,
      @NonNull TextView tvNationName, @NonNull TextView tvNationalLogo,
      @NonNull TextView tvPlayerAge, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPosition,
      @NonNull TextView tvPlayerSeasonPoint, @NonNull TextView tvPlayerWeight,
      @NonNull TextView tvToolbarTitle, @NonNull FrameLayout viewBigJersey,
      @NonNull LinearLayout viewClub, @NonNull LinearLayout viewNational,
      @NonNull LinearLayout viewPlayerName, @NonNull FrameLayout viewTopBarJersey,
      @NonNull ViewPager2 vpStatistics) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorView = coordinatorView;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivClubJersey = ivClubJersey;
    this.ivClubJerseySmall = ivClubJerseySmall;
    this.ivClubLogo = ivClubLogo;
    this.ivNationalJersey = ivNationalJersey;
    this.ivNationalJerseySmall = ivNationalJerseySmall;
    this.ivPlayerPosition = ivPlayerPosition;
    this.ivToolbarSave = ivToolbarSave;
    this.layoutTeam = layoutTeam;
    this.tabStatistics = tabStatistics;
    this.toolbar = toolbar;
    this.tvClubName = tvClubName;
    this.tvNationName = tvNationName;
    this.tvNationalLogo = tvNationalLogo;
    this.tvPlayerAge = tvPlayerAge;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerSeasonPoint = tvPlayerSeasonPoint;
    this.tvPlayerWeight = tvPlayerWeight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewBigJersey = viewBigJersey;
    this.viewClub = viewClub;
    this.viewNational = viewNational;
    this.viewPlayerName = viewPlayerName;
    this.viewTopBarJersey = viewTopBarJersey;
    this.vpStatistics = vpStatistics;
  }

  /**
   * Fulfils ViewBinding by returning the stored root, with the return type narrowed to
   * CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must attach it.
   */
  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it. A null parent with false is allowed and matches the single-argument overload.
   */
  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root from it, but attaching
    // is always off here. It is done separately below so that bind works on the layout root, not
    // on the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    if (attachToParent) {
      // The root is added before the lookups in bind, so if bind then throws, the view stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate; rootView must be a
   * CoordinatorLayout and contain all thirty-one looked-up ids.
   */
  @NonNull
  public static FragmentPlayerStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw after this block, while full success returns from
    // inside it. The code after the block therefore runs only on failure, with id holding the
    // absent view's id.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns a generic type, so the declared local type is what the found
      // view is cast to. A view with this id but of another class causes a ClassCastException
      // here, not the missing-view error below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as coordinatorView, so this cast throws
      // ClassCastException if the root is another type. It comes after three lookups, so a root
      // missing appBar still reports that id first.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClubJersey;
      ProfileJerseyImageView ivClubJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivClubJersey == null) {
        break missingId;
      }

      id = R.id.ivClubJerseySmall;
      ProfileJerseyImageView ivClubJerseySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivClubJerseySmall == null) {
        break missingId;
      }

      id = R.id.ivClubLogo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.ivNationalJersey;
      ProfileJerseyImageView ivNationalJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalJersey == null) {
        break missingId;
      }

      id = R.id.ivNationalJerseySmall;
      ProfileJerseyImageView ivNationalJerseySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalJerseySmall == null) {
        break missingId;
      }

      id = R.id.ivPlayerPosition;
      ImageView ivPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPosition == null) {
        break missingId;
      }

      id = R.id.ivToolbarSave;
      ImageView ivToolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSave == null) {
        break missingId;
      }

      id = R.id.layoutTeam;
      LinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.tabStatistics;
      TabLayout tabStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tabStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvNationName;
      TextView tvNationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNationName == null) {
        break missingId;
      }

      id = R.id.tvNationalLogo;
      TextView tvNationalLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalLogo == null) {
        break missingId;
      }

      id = R.id.tvPlayerAge;
      TextView tvPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAge == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerSeasonPoint;
      TextView tvPlayerSeasonPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSeasonPoint == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewBigJersey;
      FrameLayout viewBigJersey = ViewBindings.findChildViewById(rootView, id);
      if (viewBigJersey == null) {
        break missingId;
      }

      id = R.id.viewClub;
      LinearLayout viewClub = ViewBindings.findChildViewById(rootView, id);
      if (viewClub == null) {
        break missingId;
      }

      id = R.id.viewNational;
      LinearLayout viewNational = ViewBindings.findChildViewById(rootView, id);
      if (viewNational == null) {
        break missingId;
      }

      id = R.id.viewPlayerName;
      LinearLayout viewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerName == null) {
        break missingId;
      }

      id = R.id.viewTopBarJersey;
      FrameLayout viewTopBarJersey = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBarJersey == null) {
        break missingId;
      }

      id = R.id.vpStatistics;
      ViewPager2 vpStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vpStatistics == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The argument order must match the
      // constructor's parameters exactly, since many share a type and swapping two TextViews would
      // still compile.
      return new FragmentPlayerStatisticsBinding((CoordinatorLayout) rootView, appBar, btnAction,
          collapsingToolbar, coordinatorView, headerView, ivBack, ivClubJersey, ivClubJerseySmall,
          ivClubLogo, ivNationalJersey, ivNationalJerseySmall, ivPlayerPosition, ivToolbarSave,
          layoutTeam, tabStatistics, toolbar, tvClubName, tvNationName, tvNationalLogo, tvPlayerAge,
          tvPlayerHeight, tvPlayerName, tvPlayerPosition, tvPlayerSeasonPoint, tvPlayerWeight,
          tvToolbarTitle, viewBigJersey, viewClub, viewNational, viewPlayerName, viewTopBarJersey,
          vpStatistics);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. If the
    // ViewPager2 were the first absent view, for example, the name would end in id/vpStatistics.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

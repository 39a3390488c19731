/*
 * Binds the four required children of the activity_card_shop layout, two of them project view
 * classes, to typed final fields. inflate builds the tree and delegates to bind, which looks up
 * each child by id and throws if one is absent, so a returned binding never holds a null field.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.CurrencySwitchView;
import io.tordazo.ui.custom.TopHeaderView;

public final class ActivityCardShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencySwitchView layoutSwitchCurrency;

  @NonNull
  public final TabLayout tabHeaderTitle;

  @NonNull
  public final TopHeaderView topHeaderView;

  @NonNull
  public final ViewPager2 vpCardShop;

  private ActivityCardShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencySwitchView layoutSwitchCurrency, @NonNull TabLayout tabHeaderTitle,
      @NonNull TopHeaderView topHeaderView, @NonNull ViewPager2 vpCardShop) {
    this.rootView = rootView;
    this.layoutSwitchCurrency = layoutSwitchCurrency;
    this.tabHeaderTitle = tabHeaderTitle;
    this.topHeaderView = topHeaderView;
    this.vpCardShop = vpCardShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither a parent nor attachment, the root comes back outside any hierarchy and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done below, and asking for it with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_card_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if tabHeaderTitle and vpCardShop
    // are both absent, only tabHeaderTitle is named.
    missingId: {
      id = R.id.layoutSwitchCurrency;
      CurrencySwitchView layoutSwitchCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchCurrency == null) {
        break missingId;
      }

      id = R.id.tabHeaderTitle;
      TabLayout tabHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderTitle == null) {
        break missingId;
      }

      id = R.id.topHeaderView;
      TopHeaderView topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      id = R.id.vpCardShop;
      ViewPager2 vpCardShop = ViewBindings.findChildViewById(rootView, id);
      if (vpCardShop == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      return new ActivityCardShopBinding((ConstraintLayout) rootView, layoutSwitchCurrency,
          tabHeaderTitle, topHeaderView, vpCardShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks one of these ids fails when binding rather than at
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

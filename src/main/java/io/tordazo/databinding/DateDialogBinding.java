/*
 * Wraps one inflated date_dialog layout, whose root is a ScrollView, and exposes sixteen views
 * inside it. The views come in two groups of eight: RelativeLayout rows and TextViews, paired by
 * the middle of their names, such as layoutToday with tvTodayActive. Both inflate overloads end in
 * bind, which looks up all sixteen ids in a fixed order. If any lookup fails, bind throws and no
 * instance is created. Once an instance exists, every public field is non-null and stays bound to
 * the same view.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DateDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of the eight RelativeLayout fields; bind finds all eight before it looks up any
   * TextView.
   */
  @NonNull
  public final RelativeLayout layoutCustom;

  @NonNull
  public final RelativeLayout layoutLastMonth;

  @NonNull
  public final RelativeLayout layoutLastWeek;

  @NonNull
  public final RelativeLayout layoutThisMonth;

  @NonNull
  public final RelativeLayout layoutThisWeek;

  @NonNull
  public final RelativeLayout layoutToday;

  @NonNull
  public final RelativeLayout layoutTomorrow;

  @NonNull
  public final RelativeLayout layoutYesterday;

  /**
   * First of the eight TextView fields; each one matches a layout field by name, for example
   * tvCustomActive and layoutCustom.
   */
  @NonNull
  public final TextView tvCustomActive;

  @NonNull
  public final TextView tvLastMonthActive;

  @NonNull
  public final TextView tvLastWeekActive;

  @NonNull
  public final TextView tvThisMonthActive;

  @NonNull
  public final TextView tvThisWeekActive;

  @NonNull
  public final TextView tvTodayActive;

  @NonNull
  public final TextView tvTomorrowActive;

  @NonNull
  public final TextView tvYesterdayActive;

  /**
   * The sixteen views arrive in the order bind finds them. The arguments are positional and many
   * share a type, so swapping two RelativeLayouts or two TextViews here would still compile but
   * would bind the wrong fields.
   */
  private DateDialogBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout layoutCustom,
      @NonNull RelativeLayout layoutLastMonth, @NonNull RelativeLayout layoutLastWeek,
      @NonNull RelativeLayout layoutThisMonth, @NonNull RelativeLayout layoutThisWeek,
      @NonNull RelativeLayout layoutToday, @NonNull RelativeLayout layoutTomorrow,
      @NonNull RelativeLayout layoutYesterday, @NonNull TextView tvCustomActive,
      @NonNull TextView tvLastMonthActive, @NonNull TextView tvLastWeekActive,
      @NonNull TextView tvThisMonthActive, @NonNull TextView tvThisWeekActive,
      @NonNull TextView tvTodayActive, @NonNull TextView tvTomorrowActive,
      @NonNull TextView tvYesterdayActive) {
    this.rootView = rootView;
    this.layoutCustom = layoutCustom;
    this.layoutLastMonth = layoutLastMonth;
    this.layoutLastWeek = layoutLastWeek;
    this.layoutThisMonth = layoutThisMonth;
    this.layoutThisWeek = layoutThisWeek;
    this.layoutToday = layoutToday;
    this.layoutTomorrow = layoutTomorrow;
    this.layoutYesterday = layoutYesterday;
    this.tvCustomActive = tvCustomActive;
    this.tvLastMonthActive = tvLastMonthActive;
    this.tvLastWeekActive = tvLastWeekActive;
    this.tvThisMonthActive = tvThisMonthActive;
    this.tvThisWeekActive = tvThisWeekActive;
    this.tvTodayActive = tvTodayActive;
    this.tvTomorrowActive = tvTomorrowActive;
    this.tvYesterdayActive = tvYesterdayActive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so root gets no layout params from a parent and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root remains the bound view; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layouts are checked from layoutCustom to layoutYesterday, then the TextViews in the
      // same name order, stopping at the first null.
      id = R.id.layoutCustom;
      RelativeLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layoutLastMonth;
      RelativeLayout layoutLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMonth == null) {
        break missingId;
      }

      id = R.id.layoutLastWeek;
      RelativeLayout layoutLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWeek == null) {
        break missingId;
      }

      id = R.id.layoutThisMonth;
      RelativeLayout layoutThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutThisMonth == null) {
        break missingId;
      }

      id = R.id.layoutThisWeek;
      RelativeLayout layoutThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutThisWeek == null) {
        break missingId;
      }

      id = R.id.layoutToday;
      RelativeLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.layoutTomorrow;
      RelativeLayout layoutTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTomorrow == null) {
        break missingId;
      }

      id = R.id.layoutYesterday;
      RelativeLayout layoutYesterday = ViewBindings.findChildViewById(rootView, id);
      if (layoutYesterday == null) {
        break missingId;
      }

      // From here only TextViews are checked. If layoutToday and tvCustomActive were both absent,
      // the error would name layoutToday, because every layout is checked before any TextView.
      id = R.id.tvCustomActive;
      TextView tvCustomActive = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomActive == null) {
        break missingId;
      }

      id = R.id.tvLastMonthActive;
      TextView tvLastMonthActive = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthActive == null) {
        break missingId;
      }

      id = R.id.tvLastWeekActive;
      TextView tvLastWeekActive = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekActive == null) {
        break missingId;
      }

      id = R.id.tvThisMonthActive;
      TextView tvThisMonthActive = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthActive == null) {
        break missingId;
      }

      id = R.id.tvThisWeekActive;
      TextView tvThisWeekActive = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekActive == null) {
        break missingId;
      }

      id = R.id.tvTodayActive;
      TextView tvTodayActive = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayActive == null) {
        break missingId;
      }

      id = R.id.tvTomorrowActive;
      TextView tvTomorrowActive = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowActive == null) {
        break missingId;
      }

      id = R.id.tvYesterdayActive;
      TextView tvYesterdayActive = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayActive == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The cast throws ClassCastException if the root is not a
      // ScrollView, even though every child was found.
      return new DateDialogBinding((ScrollView) rootView, layoutCustom, layoutLastMonth,
          layoutLastWeek, layoutThisMonth, layoutThisWeek, layoutToday, layoutTomorrow,
          layoutYesterday, tvCustomActive, tvLastMonthActive, tvLastWeekActive, tvThisMonthActive,
          tvThisWeekActive, tvTodayActive, tvTomorrowActive, tvYesterdayActive);
    }
    // The id still holds the value of the failed lookup, so the resource name reported is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom range date layout, rooted in a ConstraintLayout, to typed fields for its
 * calendar, close button, header layout, clear and search labels, seven day title labels and two
 * line views. The inflate overloads create the view tree and hand it to bind, so both ways of
 * creating a binding apply the same checks. bind resolves all fourteen children in a fixed
 * sequence before any object exists, so a returned binding always has every field set. Each field
 * is final after construction.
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

import com.kizitonwose.calendarview.CalendarView;

import io.tordazo.R;

public final class FragmentCustomRangeDateBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Seven separate day title fields, numbered 1 to 7 in the order bind looks them up.
   */
  @NonNull
  public final TextView tvTitleDay1;

  @NonNull
  public final TextView tvTitleDay2;

  @NonNull
  public final TextView tvTitleDay3;

  @NonNull
  public final TextView tvTitleDay4;

  @NonNull
  public final TextView tvTitleDay5;

  @NonNull
  public final TextView tvTitleDay6;

  @NonNull
  public final TextView tvTitleDay7;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  private FragmentCustomRangeDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView closeButton,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvClear, @NonNull TextView tvSearch,
      @NonNull TextView tvTitleDay1, @NonNull TextView tvTitleDay2, @NonNull TextView tvTitleDay3,
      @NonNull TextView tvTitleDay4, @NonNull TextView tvTitleDay5, @NonNull TextView tvTitleDay6,
      @NonNull TextView tvTitleDay7, @NonNull View viewLine, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.layoutHeader = layoutHeader;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.tvTitleDay1 = tvTitleDay1;
    this.tvTitleDay2 = tvTitleDay2;
    this.tvTitleDay3 = tvTitleDay3;
    this.tvTitleDay4 = tvTitleDay4;
    this.tvTitleDay5 = tvTitleDay5;
    this.tvTitleDay6 = tvTitleDay6;
    this.tvTitleDay7 = tvTitleDay7;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomRangeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomRangeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself, which bind needs.
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_custom_range_date, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomRangeDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that failed.
    // With fourteen checks in sequence, a layout missing both tvSearch and viewLine reports
    // tvSearch, the earlier one.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches below rootView and yields null when no descendant carries the
      // id. That null is the only trigger for a break.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleDay1;
      TextView tvTitleDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay1 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay2;
      TextView tvTitleDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay2 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay3;
      TextView tvTitleDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay3 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay4;
      TextView tvTitleDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay4 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay5;
      TextView tvTitleDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay5 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay6;
      TextView tvTitleDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay6 == null) {
        break missingId;
      }

      id = R.id.tvTitleDay7;
      TextView tvTitleDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay7 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentCustomRangeDateBinding((ConstraintLayout) rootView, calendarView,
          closeButton, layoutHeader, tvClear, tvSearch, tvTitleDay1, tvTitleDay2, tvTitleDay3,
          tvTitleDay4, tvTitleDay5, tvTitleDay6, tvTitleDay7, viewLine, viewLineBottom);
    }
    // getResourceName maps the numeric id to its full resource name, so the message shows a
    // readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

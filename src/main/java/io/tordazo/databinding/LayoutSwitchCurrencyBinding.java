/*
 * Wraps the layout_switch_currency layout so callers reach its two buttons through typed fields
 * instead of repeated lookups. Either inflate overload builds the views and hands the root to
 * bind, which finds the buttons, casts the root and builds the object. bind can also be called on
 * its own with a view inflated elsewhere. The root LinearLayout is exposed twice, through getRoot
 * and through container, and both return the same object.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class LayoutSwitchCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCoins;

  @NonNull
  public final Button btnINR;

  @NonNull
  public final LinearLayout container;

  private LayoutSwitchCurrencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCoins,
      @NonNull Button btnINR, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnCoins = btnCoins;
    this.btnINR = btnINR;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters for the root. The addView below does the attaching instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_switch_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCoins;
      Button btnCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnCoins == null) {
        break missingId;
      }

      id = R.id.btnINR;
      Button btnINR = ViewBindings.findChildViewById(rootView, id);
      if (btnINR == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new LayoutSwitchCurrencyBinding((LinearLayout) rootView, btnCoins, btnINR, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

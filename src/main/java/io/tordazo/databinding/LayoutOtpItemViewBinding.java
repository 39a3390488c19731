/*
 * Binds a layout of six ItemView slots held in a LinearLayout root: inflate builds the tree from
 * the resource and passes it to bind, which fetches each slot by id in order from otpView1 to
 * otpView6. A binding is returned only when all six are found; otherwise bind throws naming the
 * first missing id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.otpview.ItemView;

public final class LayoutOtpItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView otpView1;

  @NonNull
  public final ItemView otpView2;

  @NonNull
  public final ItemView otpView3;

  @NonNull
  public final ItemView otpView4;

  @NonNull
  public final ItemView otpView5;

  @NonNull
  public final ItemView otpView6;

  private LayoutOtpItemViewBinding(@NonNull LinearLayout rootView, @NonNull ItemView otpView1,
      @NonNull ItemView otpView2, @NonNull ItemView otpView3, @NonNull ItemView otpView4,
      @NonNull ItemView otpView5, @NonNull ItemView otpView6) {
    this.rootView = rootView;
    this.otpView1 = otpView1;
    this.otpView2 = otpView2;
    this.otpView3 = otpView3;
    this.otpView4 = otpView4;
    this.otpView5 = otpView5;
    this.otpView6 = otpView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to form the root's layout params; the root is added to parent
    // afterwards just when attachToParent is true, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_otp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // left at the slot that failed; if otpView4 is absent, the message names otpView4 even when
    // otpView5 and otpView6 are missing too.
    missingId: {
      id = R.id.otpView1;
      ItemView otpView1 = ViewBindings.findChildViewById(rootView, id);
      if (otpView1 == null) {
        break missingId;
      }

      id = R.id.otpView2;
      ItemView otpView2 = ViewBindings.findChildViewById(rootView, id);
      if (otpView2 == null) {
        break missingId;
      }

      id = R.id.otpView3;
      ItemView otpView3 = ViewBindings.findChildViewById(rootView, id);
      if (otpView3 == null) {
        break missingId;
      }

      id = R.id.otpView4;
      ItemView otpView4 = ViewBindings.findChildViewById(rootView, id);
      if (otpView4 == null) {
        break missingId;
      }

      id = R.id.otpView5;
      ItemView otpView5 = ViewBindings.findChildViewById(rootView, id);
      if (otpView5 == null) {
        break missingId;
      }

      id = R.id.otpView6;
      ItemView otpView6 = ViewBindings.findChildViewById(rootView, id);
      if (otpView6 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutOtpItemViewBinding((LinearLayout) rootView, otpView1, otpView2, otpView3,
          otpView4, otpView5, otpView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

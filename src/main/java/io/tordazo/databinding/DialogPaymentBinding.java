/*
 * Binds the dialog_payment layout, whose root is itself a WebView, so no child lookup is needed.
 * bind checks the view for null, casts it, and stores it as both the root and redirectWebView.
 * inflate builds the view and routes it through bind.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Refers to the same object as rootView, so settings or loads made through either act on one
   * WebView.
   */
  @NonNull
  public final WebView redirectWebView;

  private DialogPaymentBinding(@NonNull WebView rootView, @NonNull WebView redirectWebView) {
    this.rootView = rootView;
    this.redirectWebView = redirectWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a WebView.
    WebView redirectWebView = (WebView) rootView;

    return new DialogPaymentBinding((WebView) rootView, redirectWebView);
  }
}

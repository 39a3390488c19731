/*
 * Binds the view_advice_popup layout, a FrameLayout root holding a content area, title,
 * description and open and close images. inflate creates the tree and passes its root to bind,
 * which looks up every child by ID and constructs the binding through the private constructor. If
 * any child is missing, bind throws a NullPointerException naming the first absent ID, so each
 * field of a returned binding is set.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/** A view binding representing a {@code view_advice_popup} layout file. */
@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class ViewAdvicePopupBinding implements ViewBinding {
  // The layout root, exposed through getRoot; bind casts it to FrameLayout, so another root type
  // throws ClassCastException.
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adviceClose;

  @NonNull
  public final RelativeLayout adviceContent;

  @NonNull
  public final TextView adviceDescription;

  @NonNull
  public final ImageView adviceOpen;

  @NonNull
  public final TextView adviceTitle;

  private ViewAdvicePopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView adviceClose,
      @NonNull RelativeLayout adviceContent, @NonNull TextView adviceDescription,
      @NonNull ImageView adviceOpen, @NonNull TextView adviceTitle) {
    this.rootView = rootView;
    this.adviceClose = adviceClose;
    this.adviceContent = adviceContent;
    this.adviceDescription = adviceDescription;
    this.adviceOpen = adviceOpen;
    this.adviceTitle = adviceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the popup's own root, which bind needs, while
    // the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.view_advice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvicePopupBinding bind(@NonNull View rootView) {
    int id;
    // All five children are looked up under the root; a break on null leaves id at the failing ID,
    // which the throw after this block reports.
    missingId: {
      id = R.id.adviceClose;
      ImageView adviceClose = ViewBindings.findChildViewById(rootView, id);
      if (adviceClose == null) {
        break missingId;
      }

      id = R.id.adviceContent;
      RelativeLayout adviceContent = ViewBindings.findChildViewById(rootView, id);
      if (adviceContent == null) {
        break missingId;
      }

      id = R.id.adviceDescription;
      TextView adviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (adviceDescription == null) {
        break missingId;
      }

      id = R.id.adviceOpen;
      ImageView adviceOpen = ViewBindings.findChildViewById(rootView, id);
      if (adviceOpen == null) {
        break missingId;
      }

      id = R.id.adviceTitle;
      TextView adviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitle == null) {
        break missingId;
      }

      // Every child is confirmed non-null by this point, so the constructor receives only found
      // views.
      return new ViewAdvicePopupBinding((FrameLayout) rootView, adviceClose, adviceContent,
          adviceDescription, adviceOpen, adviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

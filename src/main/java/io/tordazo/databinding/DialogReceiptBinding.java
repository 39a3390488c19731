/*
 * Binds the dialog_receipt layout, rooted in a ConstraintLayout, to four typed fields: a
 * LinearLayout with a button id, a close image, a RecyclerView and a text. The inflate overloads
 * build the tree and route it through bind. bind resolves the ids in declaration order and throws
 * a NullPointerException naming the first missing one; otherwise it returns the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so only ViewGroup members are available here; the text shown with it is
   * reached through tvButtonTitle, a separate field.
   */
  @NonNull
  public final LinearLayout btnOkay;

  @NonNull
  public final ImageView closeButton;

  /**
   * Found by id with no adapter or layout manager set; the caller fills it.
   */
  @NonNull
  public final RecyclerView rvTransactionDetail;

  @NonNull
  public final TextView tvButtonTitle;

  private DialogReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnOkay,
      @NonNull ImageView closeButton, @NonNull RecyclerView rvTransactionDetail,
      @NonNull TextView tvButtonTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.closeButton = closeButton;
    this.rvTransactionDetail = rvTransactionDetail;
    this.tvButtonTitle = tvButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand below and then needs
    // a non-null parent, while a parent alone only sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // btnOkay is tried first and tvButtonTitle last; if rvTransactionDetail is missing, id holds
    // R.id.rvTransactionDetail when the block exits, and tvButtonTitle is never looked up.
    missingId: {
      id = R.id.btnOkay;
      LinearLayout btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetail;
      RecyclerView rvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires a ConstraintLayout root
      // or throws ClassCastException.
      return new DialogReceiptBinding((ConstraintLayout) rootView, btnOkay, closeButton,
          rvTransactionDetail, tvButtonTitle);
    }
    // Resolves the id left from the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

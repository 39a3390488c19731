/*
 * Keeps direct references to the views of the fragment_dialog_trophy_room layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up twelve
 * child views in a fixed order, stops at the first one that is absent and throws with that view's
 * resource name. Only when all twelve are found does bind cast the root to RelativeLayout and call
 * the private constructor, so every instance holds a non-null view in each field.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.tordazo.R;

public final class FragmentDialogTordaZoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; it is private and returned by getRoot, while the twelve public
   * fields are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDontShowAgain;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as the Material TextInputLayout; if the view with this id has another class, the
   * assignment in bind fails with ClassCastException rather than at a null check.
   */
  @NonNull
  public final TextInputLayout deleteInputLayout;

  @NonNull
  public final TextView dialogChildDescription;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so the only way in is through bind, which has checked every argument for null first.
   */
  private FragmentDialogTordaZoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDontShowAgain, @NonNull TextView cancelButton,
      @NonNull ImageView closeButton, @NonNull TextInputLayout deleteInputLayout,
      @NonNull TextView dialogChildDescription, @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle, @NonNull EditText etInput, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivRate, @NonNull TextView okButton, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnDontShowAgain = btnDontShowAgain;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.deleteInputLayout = deleteInputLayout;
    this.dialogChildDescription = dialogChildDescription;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.etInput = etInput;
    this.ivEmoji = ivEmoji;
    this.ivRate = ivRate;
    this.okButton = okButton;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTordaZoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTordaZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies LayoutParams for the root here; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_trophy_room, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTordaZoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: if btnDontShowAgain is found but cancelButton is
      // absent, the break leaves id equal to R.id.cancelButton.
      id = R.id.btnDontShowAgain;
      TextView btnDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDontShowAgain == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteInputLayout;
      TextInputLayout deleteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteInputLayout == null) {
        break missingId;
      }

      id = R.id.dialogChildDescription;
      TextView dialogChildDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildDescription == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentDialogTordaZoBinding((RelativeLayout) rootView, btnDontShowAgain,
          cancelButton, closeButton, deleteInputLayout, dialogChildDescription, dialogDescription,
          dialogTitle, etInput, ivEmoji, ivRate, okButton, tvError);
    }
    // Reached only through a break, so id holds the first missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

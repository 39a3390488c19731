/*
 * Binds a numeric picker row: a LinearLayout root with minus and plus TextViews around an EditText
 * value. bind resolves the three children by ID and fails on the first one missing.
 * groupMaxUsersPicker is the root itself. The binding holds no number state of its own; reading or
 * changing the value goes through numValue.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class IncludeNumericPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionMinus;

  @NonNull
  public final TextView actionPlus;

  /**
   * Same LinearLayout as the root, because the layout puts this ID on the root view.
   */
  @NonNull
  public final LinearLayout groupMaxUsersPicker;

  /**
   * Holds the number as editable text; nothing here parses it or checks its range.
   */
  @NonNull
  public final EditText numValue;

  private IncludeNumericPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionMinus, @NonNull TextView actionPlus,
      @NonNull LinearLayout groupMaxUsersPicker, @NonNull EditText numValue) {
    this.rootView = rootView;
    this.actionMinus = actionMinus;
    this.actionPlus = actionPlus;
    this.groupMaxUsersPicker = groupMaxUsersPicker;
    this.numValue = numValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNumericPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNumericPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating means inflate returns the picker root, not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_numeric_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNumericPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionMinus;
      TextView actionMinus = ViewBindings.findChildViewById(rootView, id);
      if (actionMinus == null) {
        break missingId;
      }

      id = R.id.actionPlus;
      TextView actionPlus = ViewBindings.findChildViewById(rootView, id);
      if (actionPlus == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root carries this ID and findChildViewById
      // searches only below it.
      LinearLayout groupMaxUsersPicker = (LinearLayout) rootView;

      id = R.id.numValue;
      EditText numValue = ViewBindings.findChildViewById(rootView, id);
      if (numValue == null) {
        break missingId;
      }

      return new IncludeNumericPickerBinding((LinearLayout) rootView, actionMinus, actionPlus,
          groupMaxUsersPicker, numValue);
    }
    // For example, with actionPlus missing, the lookup order leaves id as R.id.actionPlus here,
    // and numValue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

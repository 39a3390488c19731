/*
 * Binds the language-selection dialog layout, whose root is itself a RecyclerView. For that reason
 * bind does no child lookups and only casts the view it is given.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.tordazo.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvLanguageSetting;

  private DialogSelectLanguageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLanguageSetting) {
    this.rootView = rootView;
    this.rvLanguageSetting = rvLanguageSetting;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's RecyclerView; attaching here would
    // make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only explicit check; a root that is not a RecyclerView
    // fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvLanguageSetting = (RecyclerView) rootView;

    // rootView and rvLanguageSetting are the same object, so getRoot() and the field can be used
    // interchangeably.
    return new DialogSelectLanguageBinding((RecyclerView) rootView, rvLanguageSetting);
  }
}

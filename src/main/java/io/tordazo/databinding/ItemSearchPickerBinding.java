/*
 * Holds direct references to the search picker layout's views: a FrameLayout root, an EditText for
 * input and an ImageView close control. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child by ID and builds the holder, or throws an
 * exception naming the first ID it could not find. The root FrameLayout is reachable both through
 * getRoot and as searchView.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemSearchPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final ImageView searchViewClose;

  private ItemSearchPickerBinding(@NonNull FrameLayout rootView, @NonNull EditText search,
      @NonNull FrameLayout searchView, @NonNull ImageView searchViewClose) {
    this.rootView = rootView;
    this.search = search;
    this.searchView = searchView;
    this.searchViewClose = searchViewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view yet. The explicit addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPickerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found, so the message after the block can name it.
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // searchView is the root itself, so the root must be a FrameLayout or the cast throws
      // ClassCastException.
      FrameLayout searchView = (FrameLayout) rootView;

      id = R.id.searchViewClose;
      ImageView searchViewClose = ViewBindings.findChildViewById(rootView, id);
      if (searchViewClose == null) {
        break missingId;
      }

      return new ItemSearchPickerBinding((FrameLayout) rootView, search, searchView,
          searchViewClose);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_challenge_filter_child layout, a ConstraintLayout holding a FilterPickImageView,
 * a border image, two labels and a divider view. inflate builds the layout and passes the root to
 * bind. bind finds the five children by id in order, throws naming the first missing one, and
 * takes viewMain from the root itself. A binding therefore exists only when all five children are
 * present and the root is a ConstraintLayout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.FilterPickImageView;

public final class ItemChallengeFilterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterPickImageView btnAdd;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Same object as the root and as getRoot's result; it has no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  private ItemChallengeFilterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterPickImageView btnAdd, @NonNull ImageView ivBorder, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull View viewLine, @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivBorder = ivBorder;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.viewLine = viewLine;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value bind receives. parent only supplies layout
    // parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_challenge_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeFilterChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each lookup, so a break carries it to the throw. For example, if only
    // viewLine is missing, the first four lookups pass and the error names viewLine.
    missingId: {
      id = R.id.btnAdd;
      FilterPickImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast after all lookups, so a root of the wrong type fails here with ClassCastException
      // only once every child has been found.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      return new ItemChallengeFilterChildBinding((ConstraintLayout) rootView, btnAdd, ivBorder,
          tvName, tvNumber, viewLine, viewMain);
    }
    // Turns the stored id into its resource name and throws rather than returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

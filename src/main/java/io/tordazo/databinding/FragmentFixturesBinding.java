/*
 * Gives typed access to the views of the fragment_fixtures layout, whose root is a
 * ConstraintLayout. inflate creates the hierarchy and hands it to bind. bind resolves twelve child
 * ids one after another and either builds the object from all of them or throws, naming the first
 * id it could not find. The fields are final and filled once, so a binding never holds a null
 * view.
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

public final class FragmentFixturesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view bind received, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDown;

  /**
   * A ConstraintLayout nested under the root, found by its own id and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCompetition;

  @NonNull
  public final ConstraintLayout layoutDate;

  /**
   * Declared as plain View, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  /**
   * The RecyclerView is only stored; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvFixTure;

  @NonNull
  public final TextView tvCompetition;

  @NonNull
  public final TextView tvCompetitionTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvNoMatch;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Private constructor; bind is the sole caller and passes only views it has checked for null.
   */
  private FragmentFixturesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDown,
      @NonNull ConstraintLayout layoutCompetition, @NonNull ConstraintLayout layoutDate,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull RecyclerView rvFixTure,
      @NonNull TextView tvCompetition, @NonNull TextView tvCompetitionTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvNoMatch,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.layoutCompetition = layoutCompetition;
    this.layoutDate = layoutDate;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.rvFixTure = rvFixTure;
    this.tvCompetition = tvCompetition;
    this.tvCompetitionTitle = tvCompetitionTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvNoMatch = tvNoMatch;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only provides the root's LayoutParams,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_fixtures, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order, starting with ivDown; if ivDown and layoutCompetition
      // exist but layoutDate is missing, the block is left with id set to R.id.layoutDate.
      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layoutCompetition;
      ConstraintLayout layoutCompetition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetition == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rvFixTure;
      RecyclerView rvFixTure = ViewBindings.findChildViewById(rootView, id);
      if (rvFixTure == null) {
        break missingId;
      }

      id = R.id.tvCompetition;
      TextView tvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetition == null) {
        break missingId;
      }

      id = R.id.tvCompetitionTitle;
      TextView tvCompetitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvNoMatch;
      TextView tvNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatch == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast requires the inflated root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new FragmentFixturesBinding((ConstraintLayout) rootView, ivDown, layoutCompetition,
          layoutDate, lineBottom, lineTop, rvFixTure, tvCompetition, tvCompetitionTitle, tvDate,
          tvDateTitle, tvNoMatch, viewInfo);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never get a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

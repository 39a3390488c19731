/*
 * Wraps one inflated dialog_active_complete_quest layout, with a ConstraintLayout root, and
 * exposes four views inside it: a close image, a TextView used as a button, a LinearLayout and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each id in turn and builds the
 * object only when all four exist. Nothing here sets up the RecyclerView or adds click handling;
 * callers do that on the fields.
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

public final class DialogActiveCompleteQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a TextView even though its name starts with btn, so callers set click handling on
   * a TextView.
   */
  @NonNull
  public final TextView btnLetPlay;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Bound as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvQuest;

  private DialogActiveCompleteQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnLetPlay,
      @NonNull LinearLayout layoutButton, @NonNull RecyclerView rvQuest) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLetPlay = btnLetPlay;
    this.layoutButton = layoutButton;
    this.rvQuest = rvQuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCompleteQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCompleteQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the bound view is root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_active_complete_quest, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCompleteQuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // an ImageView causes a ClassCastException, not the missing-view error.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLetPlay;
      TextView btnLetPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLetPlay == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.rvQuest;
      RecyclerView rvQuest = ViewBindings.findChildViewById(rootView, id);
      if (rvQuest == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new DialogActiveCompleteQuestBinding((ConstraintLayout) rootView, btnClose, btnLetPlay,
          layoutButton, rvQuest);
    }
    // Reports the missing view by resource name, using the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

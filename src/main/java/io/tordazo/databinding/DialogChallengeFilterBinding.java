/*
 * Binds the dialog_challenge_filter layout. inflate builds the tree and hands its root to bind.
 * bind finds five required children by ID and stores them in final fields, or throws an exception
 * naming the first one missing. The root must be a LinearLayout; bind casts it rather than looking
 * it up.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class DialogChallengeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * Typed as TextView rather than Button, so only TextView members are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnRemoveAll;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView teamsRecycler;

  @NonNull
  public final TextView tvSelectLeaguesTitle;

  private DialogChallengeFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull TextView btnRemoveAll, @NonNull ImageView closeButton,
      @NonNull RecyclerView teamsRecycler, @NonNull TextView tvSelectLeaguesTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnRemoveAll = btnRemoveAll;
    this.closeButton = closeButton;
    this.teamsRecycler = teamsRecycler;
    this.tvSelectLeaguesTitle = tvSelectLeaguesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root, which bind
    // expects. Passing parent still lets the inflater give the root layout parameters from it.
    View root = inflater.inflate(R.layout.dialog_challenge_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnApply to tvSelectLeaguesTitle, and id holds the ID of the current one,
    // so after a break it names the first absent view. For example, with btnApply and
    // teamsRecycler both absent, the error names btnApply.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnRemoveAll;
      TextView btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.teamsRecycler;
      RecyclerView teamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecycler == null) {
        break missingId;
      }

      id = R.id.tvSelectLeaguesTitle;
      TextView tvSelectLeaguesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeaguesTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogChallengeFilterBinding((LinearLayout) rootView, btnApply, btnRemoveAll,
          closeButton, teamsRecycler, tvSelectLeaguesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so a successful bind never reaches here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

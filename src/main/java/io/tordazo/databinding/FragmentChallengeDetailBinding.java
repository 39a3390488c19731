/*
 * Binds the two custom views of the fragment_challenge_detail layout, a ChallengeStatsView and a
 * BigJerseyAndPrizeView, to typed fields. inflate creates the view tree and passes it to bind,
 * which looks up both views by id and builds the binding only if both exist; otherwise it throws
 * naming the absent id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.BigJerseyAndPrizeView;
import io.tordazo.ui.custom.ChallengeStatsView;

public final class FragmentChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeStatsView viewChallengeStats;

  @NonNull
  public final BigJerseyAndPrizeView viewJerseyAndPrize;

  private FragmentChallengeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeStatsView viewChallengeStats,
      @NonNull BigJerseyAndPrizeView viewJerseyAndPrize) {
    this.rootView = rootView;
    this.viewChallengeStats = viewChallengeStats;
    this.viewJerseyAndPrize = viewJerseyAndPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_challenge_detail, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names viewChallengeStats.
      id = R.id.viewChallengeStats;
      ChallengeStatsView viewChallengeStats = ViewBindings.findChildViewById(rootView, id);
      if (viewChallengeStats == null) {
        break missingId;
      }

      id = R.id.viewJerseyAndPrize;
      BigJerseyAndPrizeView viewJerseyAndPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewJerseyAndPrize == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new FragmentChallengeDetailBinding((ConstraintLayout) rootView, viewChallengeStats,
          viewJerseyAndPrize);
    }
    // Reports the id left from the lookup that failed, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

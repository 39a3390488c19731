/*
 * Binds the item_player_upcoming_games layout, exposing two ImageViews, a LinearLayout and four
 * TextViews held by a ConstraintLayout root. bind finds the seven children in a fixed order, from
 * ivTeamAwayLogo to tvMatchTime. It leaves its labeled block at the first one not found so the
 * exception can name it. The inflate overloads inflate the layout, optionally attach it, and
 * delegate to bind, so every path to an instance goes through the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemPlayerUpcomingGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeamAwayLogo;

  @NonNull
  public final ImageView ivTeamHomeLogo;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchTime;

  /**
   * Private; every argument comes from a successful lookup in bind, so the public fields are never
   * null.
   */
  private ItemPlayerUpcomingGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamAwayLogo, @NonNull ImageView ivTeamHomeLogo,
      @NonNull LinearLayout layoutTime, @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeTeam,
      @NonNull TextView tvMatchDate, @NonNull TextView tvMatchTime) {
    this.rootView = rootView;
    this.ivTeamAwayLogo = ivTeamAwayLogo;
    this.ivTeamHomeLogo = ivTeamHomeLogo;
    this.layoutTime = layoutTime;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeTeam = tvHomeTeam;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchTime = tvMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only supplies layout params, then adds the root
   * itself when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemPlayerUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_upcoming_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerUpcomingGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The away logo is checked before the home logo, followed by the layout, team names and
      // match texts. This order decides which id a failure reports.
      id = R.id.ivTeamAwayLogo;
      ImageView ivTeamAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivTeamHomeLogo;
      ImageView ivTeamHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamHomeLogo == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvMatchDate;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      return new ItemPlayerUpcomingGamesBinding((ConstraintLayout) rootView, ivTeamAwayLogo,
          ivTeamHomeLogo, layoutTime, tvAwayTeam, tvHomeTeam, tvMatchDate, tvMatchTime);
    }
    // Example: with every view present except tvMatchDate and tvMatchTime, the block exits at
    // tvMatchDate, so the message names that id and the tvMatchTime check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout layout with two matching sides, each with a jersey container, a
 * ProfileJerseyImageView, a name block and point text, plus a middle LinearLayout and two more
 * TextViews. inflate builds the tree and bind resolves thirteen child views by id in a fixed
 * order, then casts the root for viewContainer. A binding is returned only when every lookup
 * succeeds; the first miss throws with its resource name.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class LayoutPointAndPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutMyJersey;

  @NonNull
  public final LinearLayout layoutMyName;

  @NonNull
  public final FrameLayout layoutOpponentJersey;

  @NonNull
  public final LinearLayout layoutOpponentName;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final ProfileJerseyImageView myJersey;

  @NonNull
  public final ProfileJerseyImageView opponentJersey;

  @NonNull
  public final TextView tvChallengePot;

  @NonNull
  public final TextView tvChallengeStatus;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyPoint;

  @NonNull
  public final TextView tvOpponentName;

  @NonNull
  public final TextView tvOpponentPoint;

  /**
   * Same object as rootView; the layout root is the view behind this field, so it is taken by cast
   * instead of by a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutPointAndPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMyJersey, @NonNull LinearLayout layoutMyName,
      @NonNull FrameLayout layoutOpponentJersey, @NonNull LinearLayout layoutOpponentName,
      @NonNull LinearLayout middleContainer, @NonNull ProfileJerseyImageView myJersey,
      @NonNull ProfileJerseyImageView opponentJersey, @NonNull TextView tvChallengePot,
      @NonNull TextView tvChallengeStatus, @NonNull TextView tvMyName, @NonNull TextView tvMyPoint,
      @NonNull TextView tvOpponentName, @NonNull TextView tvOpponentPoint,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.layoutMyJersey = layoutMyJersey;
    this.layoutMyName = layoutMyName;
    this.layoutOpponentJersey = layoutOpponentJersey;
    this.layoutOpponentName = layoutOpponentName;
    this.middleContainer = middleContainer;
    this.myJersey = myJersey;
    this.opponentJersey = opponentJersey;
    this.tvChallengePot = tvChallengePot;
    this.tvChallengeStatus = tvChallengeStatus;
    this.tvMyName = tvMyName;
    this.tvMyPoint = tvMyPoint;
    this.tvOpponentName = tvOpponentName;
    this.tvOpponentPoint = tvOpponentPoint;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointAndPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointAndPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only informs layout params; the root is attached by addView
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_point_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointAndPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups share one exit: each sets id first, so a break leaves id naming the view
    // that was missing. They run jersey containers, name blocks, middle container, jerseys, then
    // text views, so if both myJersey and tvMyPoint are missing only myJersey is reported.
    missingId: {
      id = R.id.layoutMyJersey;
      FrameLayout layoutMyJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyJersey == null) {
        break missingId;
      }

      id = R.id.layoutMyName;
      LinearLayout layoutMyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyName == null) {
        break missingId;
      }

      id = R.id.layoutOpponentJersey;
      FrameLayout layoutOpponentJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpponentJersey == null) {
        break missingId;
      }

      id = R.id.layoutOpponentName;
      LinearLayout layoutOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpponentName == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.myJersey;
      // Typed lookup of the custom view; a view with this id of another class fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      ProfileJerseyImageView myJersey = ViewBindings.findChildViewById(rootView, id);
      if (myJersey == null) {
        break missingId;
      }

      id = R.id.opponentJersey;
      ProfileJerseyImageView opponentJersey = ViewBindings.findChildViewById(rootView, id);
      if (opponentJersey == null) {
        break missingId;
      }

      id = R.id.tvChallengePot;
      TextView tvChallengePot = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengePot == null) {
        break missingId;
      }

      id = R.id.tvChallengeStatus;
      TextView tvChallengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStatus == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvMyPoint;
      TextView tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tvOpponentName;
      TextView tvOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentName == null) {
        break missingId;
      }

      id = R.id.tvOpponentPoint;
      TextView tvOpponentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentPoint == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; findChildViewById looks among the root's
      // descendants, so the root's own view is obtained by casting.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      // rootView and viewContainer are the same instance, passed twice to fill both fields.
      return new LayoutPointAndPrizeBinding((ConstraintLayout) rootView, layoutMyJersey,
          layoutMyName, layoutOpponentJersey, layoutOpponentName, middleContainer, myJersey,
          opponentJersey, tvChallengePot, tvChallengeStatus, tvMyName, tvMyPoint, tvOpponentName,
          tvOpponentPoint, viewContainer);
    }
    // getResourceName expands the numeric id into its resource name so the exception shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the opponent profile screen and exposes its views as typed final fields. inflate creates
 * the view tree, optionally adds it to the parent, and hands the root to bind. bind looks up seven
 * children by id in field order and either builds the instance or throws naming the first id it
 * could not find. Unlike the other screens, it holds no nested binding: every field is a view of
 * this layout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

/**
 * Holds the views of R.layout.activity_opponent_profile. bind either fills every field or throws,
 * so a built instance never has a null field.
 */
public final class ActivityOpponentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddFriend;

  @NonNull
  public final View btnClose;

  /**
   * Typed as the app's own ProfileJerseyImageView; findChildViewById casts to the declared type,
   * so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final ProfileJerseyImageView ivJersey;

  @NonNull
  public final View layoutSendMsg;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTeamName;

  private ActivityOpponentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddFriend, @NonNull View btnClose,
      @NonNull ProfileJerseyImageView ivJersey, @NonNull View layoutSendMsg,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvRealName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnClose = btnClose;
    this.ivJersey = ivJersey;
    this.layoutSendMsg = layoutSendMsg;
    this.tvCountryFlag = tvCountryFlag;
    this.tvRealName = tvRealName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpponentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpponentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned; attaching afterwards by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opponent_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpponentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view for the
    // message below.
    missingId: {
      // Lookups run in field order; the first missing view ends the block and the later ids are
      // not checked.
      id = R.id.btnAddFriend;
      TextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivJersey;
      ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.layoutSendMsg;
      View layoutSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMsg == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOpponentProfileBinding((ConstraintLayout) rootView, btnAddFriend, btnClose,
          ivJersey, layoutSendMsg, tvCountryFlag, tvRealName, tvTeamName);
    }
    // For example "io.tordazo:id/ivJersey", so the message names the view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

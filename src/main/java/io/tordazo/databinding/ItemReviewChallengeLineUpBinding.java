/*
 * Abstract data-binding base for the item_review_challenge_line_up layout, holding the PlayerView
 * found in it. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call ViewDataBinding's inflateInternal
 * or bind with this layout id.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.tordazo.R;
import io.tordazo.ui.custom.PlayerView;

public abstract class ItemReviewChallengeLineUpBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * Hands the binding component, root and local field count straight to ViewDataBinding and keeps
   * only the player view.
   */
  protected ItemReviewChallengeLineUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ItemReviewChallengeLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewChallengeLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag and returns the
    // binding the data-binding library builds for it.
    return ViewDataBinding.<ItemReviewChallengeLineUpBinding>inflateInternal(inflater, R.layout.item_review_challenge_line_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewChallengeLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewChallengeLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReviewChallengeLineUpBinding>inflateInternal(inflater, R.layout.item_review_challenge_line_up, null, false, component);
  }

  public static ItemReviewChallengeLineUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReviewChallengeLineUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind maps the view and layout id to a binding, which the cast
    // assumes is of this type.
    return (ItemReviewChallengeLineUpBinding)bind(component, view, R.layout.item_review_challenge_line_up);
  }
}

/*
 * Wraps the upgrade-premium screen layout so callers get typed, non-null references to its two
 * buttons, feature list, package scroller, video view and nested progress overlay. Either inflate
 * method builds the view tree and hands it to bind. bind looks up every required child by ID and
 * fails fast if one is absent. The nested progress view gets its own binding from
 * IncludeDefaultProgressBinding. All fields are final and set once in the private constructor.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import io.tordazo.R;

public final class FragmentUpgradePremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind's cast ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnUpgrade;

  /**
   * Wraps the included progress layout, whose root is the view found under R.id.progressView.
   */
  @NonNull
  public final IncludeDefaultProgressBinding progressView;

  @NonNull
  public final RecyclerView rvPremiumFeature;

  @NonNull
  public final DiscreteScrollView rvPremiumPackage;

  @NonNull
  public final VideoView videoView;

  private FragmentUpgradePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLater, @NonNull Button btnUpgrade,
      @NonNull IncludeDefaultProgressBinding progressView,
      @NonNull RecyclerView rvPremiumFeature, @NonNull DiscreteScrollView rvPremiumPackage,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpgrade = btnUpgrade;
    this.progressView = progressView;
    this.rvPremiumFeature = rvPremiumFeature;
    this.rvPremiumPackage = rvPremiumPackage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching with true would make
    // inflate return the parent instead, which bind could not use. The parent is still passed so
    // layout params are built from it. When attachToParent is true, parent is dereferenced and
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_upgrade_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradePremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view, which the error path below reports.
    missingId: {
      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The found view must be a ConstraintLayout, because IncludeDefaultProgressBinding.bind
      // casts it.
      IncludeDefaultProgressBinding binding_progressView = IncludeDefaultProgressBinding.bind(progressView);

      id = R.id.rvPremiumFeature;
      RecyclerView rvPremiumFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumFeature == null) {
        break missingId;
      }

      id = R.id.rvPremiumPackage;
      DiscreteScrollView rvPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumPackage == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentUpgradePremiumBinding((ConstraintLayout) rootView, btnLater, btnUpgrade,
          binding_progressView, rvPremiumFeature, rvPremiumPackage, videoView);
    }
    // Reached only through a break; for example, if btnUpgrade is absent, id is R.id.btnUpgrade
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_share_lineup layout: a ConstraintLayout root holding twelve
 * required children. These include a FragmentContainerView, a DiscreteScrollView from an external
 * library and the app's own ProfileJerseyImageView. Control runs from either inflate overload into
 * bind, which resolves the children by ID in field order. The binding is constructed only when all
 * twelve are present. A missing child ends bind with a NullPointerException that carries that
 * child's resource name, so no partly filled instance can exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class FragmentShareLineupBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the passed view to ConstraintLayout only after every lookup
   * succeeds, so a root of another type fails late, with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  /**
   * Only the container view is held here. Any fragment placed in it is added and tracked through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTordazoText;

  /**
   * This view is found by the same generic lookup as the stock widgets. The lookup's return type
   * is inferred from the declared local type, so a view of another class under this ID fails with
   * ClassCastException at assignment.
   */
  @NonNull
  public final ProfileJerseyImageView ivUserJersey;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTeamJersey;

  /**
   * Only the reference is stored. Adapter and scroll setup are left to the code that uses the
   * binding.
   */
  @NonNull
  public final DiscreteScrollView rvHeader;

  @NonNull
  public final TextView tvTeamName;

  private FragmentShareLineupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClose, @NonNull ImageView ivEdit, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTordazoText, @NonNull ProfileJerseyImageView ivUserJersey,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTeamJersey,
      @NonNull DiscreteScrollView rvHeader, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.fragmentContainer = fragmentContainer;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.ivTordazoText = ivTordazoText;
    this.ivUserJersey = ivUserJersey;
    this.layoutBottom = layoutBottom;
    this.layoutTeamJersey = layoutTeamJersey;
    this.rvHeader = rvHeader;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so it builds the root's layout params from parent
    // without attaching it. addView runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_share_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLineupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block, id still
    // names the view that was missing.
    missingId: {
      id = R.id.btnShare;
      // The lookup searches the root's descendants and never matches the root itself. It returns
      // null if the root is not a ViewGroup.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTordazoText;
      ImageView ivTordazoText = ViewBindings.findChildViewById(rootView, id);
      if (ivTordazoText == null) {
        break missingId;
      }

      id = R.id.ivUserJersey;
      ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivUserJersey == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTeamJersey;
      LinearLayout layoutTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamJersey == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      DiscreteScrollView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned views. The root cast to
      // ConstraintLayout happens only here.
      return new FragmentShareLineupBinding((ConstraintLayout) rootView, btnShare,
          fragmentContainer, ivBackground, ivClose, ivEdit, ivLogo, ivTordazoText, ivUserJersey,
          layoutBottom, layoutTeamJersey, rvHeader, tvTeamName);
    }
    // getResourceName converts the ID into its package:type/entry form for the message. Only the
    // first missing child in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

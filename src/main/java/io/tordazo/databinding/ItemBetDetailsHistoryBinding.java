/*
 * Binds a bet-history row: a RelativeLayout root with bet name and time texts, an icon container,
 * a default icon view, a jersey image and a challenge-pot text. inflate creates the row and hands
 * it to bind. bind resolves the six children by ID in order and throws a NullPointerException
 * naming the first missing one. rootContainer is the root itself rather than a child.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemBetDetailsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betName;

  @NonNull
  public final TextView betTime;

  @NonNull
  public final ImageView defaultIconView;

  @NonNull
  public final FrameLayout icoContainer;

  @NonNull
  public final ProfileJerseyImageView jersey;

  /**
   * Same RelativeLayout as rootView, exposed under the root's layout ID.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvChallengePot;

  private ItemBetDetailsHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView betName,
      @NonNull TextView betTime, @NonNull ImageView defaultIconView,
      @NonNull FrameLayout icoContainer, @NonNull ProfileJerseyImageView jersey,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvChallengePot) {
    this.rootView = rootView;
    this.betName = betName;
    this.betTime = betTime;
    this.defaultIconView = defaultIconView;
    this.icoContainer = icoContainer;
    this.jersey = jersey;
    this.rootContainer = rootContainer;
    this.tvChallengePot = tvChallengePot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row as the returned view; a requested attach then calls addView on parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_bet_details_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetDetailsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so a break leaves the failing
    // ID in it.
    missingId: {
      id = R.id.betName;
      TextView betName = ViewBindings.findChildViewById(rootView, id);
      if (betName == null) {
        break missingId;
      }

      id = R.id.betTime;
      TextView betTime = ViewBindings.findChildViewById(rootView, id);
      if (betTime == null) {
        break missingId;
      }

      id = R.id.defaultIconView;
      ImageView defaultIconView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconView == null) {
        break missingId;
      }

      id = R.id.icoContainer;
      FrameLayout icoContainer = ViewBindings.findChildViewById(rootView, id);
      if (icoContainer == null) {
        break missingId;
      }

      id = R.id.jersey;
      // The assignment casts to ProfileJerseyImageView, so the layout must declare that type for
      // this ID.
      ProfileJerseyImageView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      // Cast, not looked up, because the root carries this ID and the child search starts below
      // the root. It sets no id, so id stays R.id.jersey until the next lookup.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvChallengePot;
      TextView tvChallengePot = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengePot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemBetDetailsHistoryBinding((RelativeLayout) rootView, betName, betTime,
          defaultIconView, icoContainer, jersey, rootContainer, tvChallengePot);
    }
    // For example, with only tvChallengePot missing, every earlier lookup succeeds and the message
    // names tvChallengePot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_challenge layout: a ConstraintLayout root with a CardView container, a content
 * LinearLayout and two LobbyItemView children. inflate builds the layout and hands the root to
 * bind. bind finds the four children by id in a fixed order and throws, naming the first one that
 * is absent. None of the public fields refers to the root, so getRoot is the only way to reach it.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.LobbyItemView;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView admobContainer;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The two lobby views are separate children with their own ids. bind checks viewLobbyItem first,
   * so if both are absent the error names viewLobbyItem.
   */
  @NonNull
  public final LobbyItemView viewLobbyItem;

  @NonNull
  public final LobbyItemView viewLobbyItem2;

  private ItemChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView admobContainer,
      @NonNull LinearLayout layoutContent, @NonNull LobbyItemView viewLobbyItem,
      @NonNull LobbyItemView viewLobbyItem2) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.layoutContent = layoutContent;
    this.viewLobbyItem = viewLobbyItem;
    this.viewLobbyItem2 = viewLobbyItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the inflated root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id currently being looked up; after a break, the throw below turns it
    // into a resource name.
    missingId: {
      id = R.id.admobContainer;
      CardView admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewLobbyItem;
      LobbyItemView viewLobbyItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLobbyItem == null) {
        break missingId;
      }

      id = R.id.viewLobbyItem2;
      LobbyItemView viewLobbyItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLobbyItem2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all four
      // children were found.
      return new ItemChallengeBinding((ConstraintLayout) rootView, admobContainer, layoutContent,
          viewLobbyItem, viewLobbyItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

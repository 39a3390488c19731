/*
 * Wraps the item_lobby_header layout: a ConstraintLayout root plus an ImageView and a TextView
 * found by ID. The inflate overloads create the tree and delegate to bind. Bind checks
 * ivChallengesBackground first, then tvChallengesTitle, and throws an exception naming the first
 * absent one.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

public final class ItemLobbyHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChallengesBackground;

    @NonNull
    public final TextView tvChallengesTitle;

    /**
     * Only bind calls this, and only after both lookups succeeded.
     */
    private ItemLobbyHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChallengesBackground, @NonNull TextView tvChallengesTitle) {
        this.rootView = rootView;
        this.ivChallengesBackground = ivChallengesBackground;
        this.tvChallengesTitle = tvChallengesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching so bind receives the header root; attaching happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lobby_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLobbyHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivChallengesBackground;
            ImageView ivChallengesBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivChallengesBackground == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps the failure message accurate: if only this
            // title is absent, id holds R.id.tvChallengesTitle at the break.
            id = R.id.tvChallengesTitle;
            TextView tvChallengesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengesTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after both lookups.
            return new ItemLobbyHeaderBinding((ConstraintLayout) rootView, ivChallengesBackground,
                    tvChallengesTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the item_invites layout so callers reach them without
 * repeated lookups. Either inflate method builds the layout and passes its root to bind. Bind
 * finds each required child by ID, stops at the first one absent and throws an exception naming
 * it, and otherwise constructs the binding. The root must be a ConstraintLayout; it is returned by
 * getRoot and also stored as layoutContainer.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/**
 * Instances come only from bind, so every public field holds a view found in the same inflated
 * tree.
 */
public final class ItemInvitesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnCheck;

    @NonNull
    public final ImageView jersey;

    @NonNull
    public final FrameLayout jerseyContainer;

    /**
     * Same object as the root: bind assigns the cast root here rather than searching for it by ID.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvJoined;

    private ItemInvitesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnCheck,
            @NonNull ImageView jersey,
            @NonNull FrameLayout jerseyContainer,
            @NonNull ConstraintLayout layoutContainer,
            @NonNull LinearLayout layoutTitle,
            @NonNull TextView title,
            @NonNull TextView tvFlag,
            @NonNull TextView tvJoined) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.jersey = jersey;
        this.jerseyContainer = jerseyContainer;
        this.layoutContainer = layoutContainer;
        this.layoutTitle = layoutTitle;
        this.title = title;
        this.tvFlag = tvFlag;
        this.tvJoined = tvJoined;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvitesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout parameters and
        // the returned view is the item root itself, not the parent.
        View root = inflater.inflate(R.layout.item_invites, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException, so a
        // parent is required whenever attachment is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvitesBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.btnCheck;
            ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.jersey;
            ImageView jersey = ViewBindings.findChildViewById(rootView, id);
            if (jersey == null) {
                break missingId;
            }

            id = R.id.jerseyContainer;
            FrameLayout jerseyContainer = ViewBindings.findChildViewById(rootView, id);
            if (jerseyContainer == null) {
                break missingId;
            }

            // Cast without an ID lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here, before layoutTitle is searched.
            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvFlag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tvJoined;
            TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
            if (tvJoined == null) {
                break missingId;
            }

            return new ItemInvitesBinding((ConstraintLayout) rootView, btnCheck, jersey,
                    jerseyContainer, layoutContainer, layoutTitle, title, tvFlag, tvJoined);
        }
        // Reached only through a break. For example, if btnCheck is found but jersey is not, id
        // holds R.id.jersey and the message ends with that resource's name in package:id/jersey
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

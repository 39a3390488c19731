/*
 * Binds the item_message layout, which holds two parallel sets of views: an arrow, message text,
 * time text, a FrameLayout, a ProfileJerseyImageView and a ConstraintLayout Group per side.
 * Callers inflate through the overloads or pass an existing root to bind. Bind resolves all twelve
 * children by ID in declaration order and throws an exception naming the first absent one. No
 * field is optional, so a layout lacking either side fails to bind.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView leftMessage;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility
     * applies to the views it references. Bind still requires it to be present under this ID.
     */
    @NonNull
    public final Group leftMessageGroup;

    @NonNull
    public final TextView leftMessageTime;

    @NonNull
    public final FrameLayout leftMessageView;

    /**
     * Typed as ProfileJerseyImageView, so bind needs that class or a subclass under this ID.
     */
    @NonNull
    public final ProfileJerseyImageView leftProfileView;

    @NonNull
    public final TextView rightMessage;

    @NonNull
    public final Group rightMessageGroup;

    @NonNull
    public final TextView rightMessageTime;

    @NonNull
    public final FrameLayout rightMessageView;

    @NonNull
    public final ProfileJerseyImageView rightProfileView;

    /**
     * Private: instances come only from bind, after all twelve lookups succeed.
     */
    private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowLeft,
            @NonNull ImageView arrowRight, @NonNull TextView leftMessage,
            @NonNull Group leftMessageGroup, @NonNull TextView leftMessageTime,
            @NonNull FrameLayout leftMessageView, @NonNull ProfileJerseyImageView leftProfileView,
            @NonNull TextView rightMessage, @NonNull Group rightMessageGroup,
            @NonNull TextView rightMessageTime, @NonNull FrameLayout rightMessageView,
            @NonNull ProfileJerseyImageView rightProfileView) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.leftMessage = leftMessage;
        this.leftMessageGroup = leftMessageGroup;
        this.leftMessageTime = leftMessageTime;
        this.leftMessageView = leftMessageView;
        this.leftProfileView = leftProfileView;
        this.rightMessage = rightMessage;
        this.rightMessageGroup = rightMessageGroup;
        this.rightMessageTime = rightMessageTime;
        this.rightMessageView = rightMessageView;
        this.rightProfileView = rightProfileView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the message root; attaching
        // through inflate would return the parent, and bind would look up children of the wrong
        // view.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        // When true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the block so the exception can name it.
        int id;
        missingId: {
            id = R.id.arrowLeft;
            ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.leftMessage;
            TextView leftMessage = ViewBindings.findChildViewById(rootView, id);
            if (leftMessage == null) {
                break missingId;
            }

            id = R.id.leftMessageGroup;
            // If a view of another class sits under this ID, the assignment to Group throws
            // ClassCastException instead of taking the break.
            Group leftMessageGroup = ViewBindings.findChildViewById(rootView, id);
            if (leftMessageGroup == null) {
                break missingId;
            }

            id = R.id.leftMessageTime;
            TextView leftMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (leftMessageTime == null) {
                break missingId;
            }

            id = R.id.leftMessageView;
            FrameLayout leftMessageView = ViewBindings.findChildViewById(rootView, id);
            if (leftMessageView == null) {
                break missingId;
            }

            id = R.id.leftProfileView;
            ProfileJerseyImageView leftProfileView = ViewBindings.findChildViewById(rootView, id);
            if (leftProfileView == null) {
                break missingId;
            }

            // Right-side lookups start here; if every earlier view exists but rightMessage does
            // not, id is R.id.rightMessage at the break and the message ends in :id/rightMessage.
            id = R.id.rightMessage;
            TextView rightMessage = ViewBindings.findChildViewById(rootView, id);
            if (rightMessage == null) {
                break missingId;
            }

            id = R.id.rightMessageGroup;
            Group rightMessageGroup = ViewBindings.findChildViewById(rootView, id);
            if (rightMessageGroup == null) {
                break missingId;
            }

            id = R.id.rightMessageTime;
            TextView rightMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (rightMessageTime == null) {
                break missingId;
            }

            id = R.id.rightMessageView;
            FrameLayout rightMessageView = ViewBindings.findChildViewById(rootView, id);
            if (rightMessageView == null) {
                break missingId;
            }

            id = R.id.rightProfileView;
            ProfileJerseyImageView rightProfileView = ViewBindings.findChildViewById(rootView, id);
            if (rightProfileView == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a wrong root type would be.
            return new ItemMessageBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
                    leftMessage, leftMessageGroup, leftMessageTime, leftMessageView, leftProfileView,
                    rightMessage, rightMessageGroup, rightMessageTime, rightMessageView,
                    rightProfileView);
        }
        // Converts the numeric ID into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly bound item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

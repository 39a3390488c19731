/*
 * Wraps the item_lobby_footer layout, whose root must be a ConstraintLayout, and exposes its
 * single required child btnShowMore. Both inflate paths go through bind, which throws an exception
 * if that child is absent.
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

public final class ItemLobbyFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under btnShowMore must be a TextView or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextView btnShowMore;

    private ItemLobbyFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnShowMore) {
        this.rootView = rootView;
        this.btnShowMore = btnShowMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLobbyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLobbyFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the footer root; a given parent only supplies
        // layout parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lobby_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLobbyFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnShowMore;
            TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
            if (btnShowMore == null) {
                break missingId;
            }

            return new ItemLobbyFooterBinding((ConstraintLayout) rootView, btnShowMore);
        }
        // Reached only when btnShowMore is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the four views of the dialog_age_restrictrion layout: a close button, two
 * store badge images and a terms text. Both inflate overloads end in bind, which looks up each id
 * beneath the root and constructs the binding only when all four exist. Otherwise bind throws a
 * NullPointerException naming the first absent id.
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

/**
 * Fields are final and set only by the private constructor, so any binding returned by bind has
 * every view present.
 */
public final class DialogAgeRestrictrionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnDownloadOnAppleStore;

    @NonNull
    public final ImageView btnDownloadOnPlayStore;

    @NonNull
    public final TextView tvTermAndCondition;

    private DialogAgeRestrictrionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull ImageView btnDownloadOnAppleStore,
            @NonNull ImageView btnDownloadOnPlayStore, @NonNull TextView tvTermAndCondition) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownloadOnAppleStore = btnDownloadOnAppleStore;
        this.btnDownloadOnPlayStore = btnDownloadOnPlayStore;
        this.tvTermAndCondition = tvTermAndCondition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgeRestrictrionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, leaving the caller to decide where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeRestrictrionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams; it must be non-null if
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_age_restrictrion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgeRestrictrionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup so that the break leaves it on the failing view;
        // with btnClose present but btnDownloadOnPlayStore absent, the message names
        // btnDownloadOnPlayStore and tvTermAndCondition is never looked up.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDownloadOnAppleStore;
            ImageView btnDownloadOnAppleStore = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadOnAppleStore == null) {
                break missingId;
            }

            id = R.id.btnDownloadOnPlayStore;
            ImageView btnDownloadOnPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadOnPlayStore == null) {
                break missingId;
            }

            id = R.id.tvTermAndCondition;
            // Typed as TextView, so the layout must give this id a TextView or a subclass, or the
            // assignment throws ClassCastException.
            TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermAndCondition == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to hold.
            return new DialogAgeRestrictrionBinding((ConstraintLayout) rootView, btnClose,
                    btnDownloadOnAppleStore, btnDownloadOnPlayStore, tvTermAndCondition);
        }
        // The message carries the full resource name, such as "io.tordazo:id/btnClose", of the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

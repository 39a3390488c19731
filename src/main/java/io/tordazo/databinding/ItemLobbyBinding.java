/*
 * Binds the item_lobby layout to typed fields so each child view is found once. The inflate
 * overloads create the view tree and hand its root to bind. Bind looks up twenty-one child views
 * by ID in a fixed order and throws an exception on the first one absent. The root itself is cast
 * to ConstraintLayout and serves both as getRoot and as viewContainer, and a successful bind
 * leaves every field non-null.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

/**
 * Immutable after construction: every field is final and assigned once from the views bind
 * resolved.
 */
public final class ItemLobbyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the view found under this ID must be a TextView or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnJoin;

    @NonNull
    public final ImageView ivBoost;

    @NonNull
    public final ImageView ivClock;

    /**
     * Typed as ProfileJerseyImageView, so bind succeeds only if the view under this ID is that
     * class or a subclass.
     */
    @NonNull
    public final ProfileJerseyImageView ivJersey;

    @NonNull
    public final ImageView ivJerseyBackgroundRM;

    @NonNull
    public final ImageView ivOfficial;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final ImageView ivSeat;

    @NonNull
    public final LinearLayout layoutAcceptedDeadline;

    @NonNull
    public final LinearLayout layoutPoint;

    @NonNull
    public final LinearLayout layoutPosition;

    @NonNull
    public final LinearLayout layoutSeatBoost;

    @NonNull
    public final TextView tvChallengeName;

    @NonNull
    public final TextView tvChallengeTime;

    @NonNull
    public final TextView tvCurrentSeat;

    @NonNull
    public final TextView tvMaxPrizeTitle;

    @NonNull
    public final TextView tvMaxPrizeValue;

    @NonNull
    public final TextView tvMaxSeat;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPositionTitle;

    /**
     * The binding's root view, not a separate child; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout viewContainer;

    /**
     * Bind requires an ImageView under this ID.
     */
    @NonNull
    public final ImageView viewSlash;

    /**
     * Private so that bind is the only way to build a binding, which guarantees all arguments were
     * resolved from one inflated tree.
     */
    private ItemLobbyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnJoin,
            @NonNull ImageView ivBoost,
            @NonNull ImageView ivClock,
            @NonNull ProfileJerseyImageView ivJersey,
            @NonNull ImageView ivJerseyBackgroundRM,
            @NonNull ImageView ivOfficial,
            @NonNull ImageView ivPoint,
            @NonNull ImageView ivSeat,
            @NonNull LinearLayout layoutAcceptedDeadline,
            @NonNull LinearLayout layoutPoint,
            @NonNull LinearLayout layoutPosition,
            @NonNull LinearLayout layoutSeatBoost,
            @NonNull TextView tvChallengeName,
            @NonNull TextView tvChallengeTime,
            @NonNull TextView tvCurrentSeat,
            @NonNull TextView tvMaxPrizeTitle,
            @NonNull TextView tvMaxPrizeValue,
            @NonNull TextView tvMaxSeat,
            @NonNull TextView tvPoint,
            @NonNull TextView tvPositionTitle,
            @NonNull ConstraintLayout viewContainer,
            @NonNull ImageView viewSlash) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.ivBoost = ivBoost;
        this.ivClock = ivClock;
        this.ivJersey = ivJersey;
        this.ivJerseyBackgroundRM = ivJerseyBackgroundRM;
        this.ivOfficial = ivOfficial;
        this.ivPoint = ivPoint;
        this.ivSeat = ivSeat;
        this.layoutAcceptedDeadline = layoutAcceptedDeadline;
        this.layoutPoint = layoutPoint;
        this.layoutPosition = layoutPosition;
        this.layoutSeatBoost = layoutSeatBoost;
        this.tvChallengeName = tvChallengeName;
        this.tvChallengeTime = tvChallengeTime;
        this.tvCurrentSeat = tvCurrentSeat;
        this.tvMaxPrizeTitle = tvMaxPrizeTitle;
        this.tvMaxPrizeValue = tvMaxPrizeValue;
        this.tvMaxSeat = tvMaxSeat;
        this.tvPoint = tvPoint;
        this.tvPositionTitle = tvPositionTitle;
        this.viewContainer = viewContainer;
        this.viewSlash = viewSlash;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLobbyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams are generated for the inflated root from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLobbyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the item root itself; attaching
        // through inflate would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_lobby, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLobbyBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        // Labelled block: a missing view breaks out to the exception below and skips construction.
        // Execution cannot fall off the end, because the block ends in a return.
        missingId: {
            // Lookups run in declaration order and the first absent ID wins; if both btnJoin and
            // ivBoost were missing, only btnJoin would be reported.
            id = R.id.btnJoin;
            TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.ivBoost;
            ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
            if (ivBoost == null) {
                break missingId;
            }

            id = R.id.ivClock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivJersey;
            // The generic lookup's result is cast to the declared type on assignment, so a view of
            // another class under this ID throws ClassCastException rather than taking the break.
            ProfileJerseyImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
            if (ivJersey == null) {
                break missingId;
            }

            id = R.id.ivJerseyBackgroundRM;
            ImageView ivJerseyBackgroundRM = ViewBindings.findChildViewById(rootView, id);
            if (ivJerseyBackgroundRM == null) {
                break missingId;
            }

            id = R.id.ivOfficial;
            ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficial == null) {
                break missingId;
            }

            id = R.id.ivPoint;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.ivSeat;
            ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
            if (ivSeat == null) {
                break missingId;
            }

            id = R.id.layoutAcceptedDeadline;
            LinearLayout layoutAcceptedDeadline = ViewBindings.findChildViewById(rootView, id);
            if (layoutAcceptedDeadline == null) {
                break missingId;
            }

            id = R.id.layoutPoint;
            LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoint == null) {
                break missingId;
            }

            id = R.id.layoutPosition;
            LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
            if (layoutPosition == null) {
                break missingId;
            }

            id = R.id.layoutSeatBoost;
            LinearLayout layoutSeatBoost = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeatBoost == null) {
                break missingId;
            }

            id = R.id.tvChallengeName;
            TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeName == null) {
                break missingId;
            }

            id = R.id.tvChallengeTime;
            TextView tvChallengeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeTime == null) {
                break missingId;
            }

            id = R.id.tvCurrentSeat;
            TextView tvCurrentSeat = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSeat == null) {
                break missingId;
            }

            id = R.id.tvMaxPrizeTitle;
            TextView tvMaxPrizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxPrizeTitle == null) {
                break missingId;
            }

            id = R.id.tvMaxPrizeValue;
            TextView tvMaxPrizeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxPrizeValue == null) {
                break missingId;
            }

            id = R.id.tvMaxSeat;
            TextView tvMaxSeat = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxSeat == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvPositionTitle;
            TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionTitle == null) {
                break missingId;
            }

            // No lookup: the root is the container, and the cast throws ClassCastException if the
            // inflated root is not a ConstraintLayout. id still holds R.id.tvPositionTitle here
            // but is only read after a break.
            ConstraintLayout viewContainer = (ConstraintLayout) rootView;

            id = R.id.viewSlash;
            ImageView viewSlash = ViewBindings.findChildViewById(rootView, id);
            if (viewSlash == null) {
                break missingId;
            }

            // Passes the root twice, as the private root and as viewContainer, so both references
            // point to one view.
            return new ItemLobbyBinding((ConstraintLayout) rootView, btnJoin, ivBoost, ivClock,
                    ivJersey, ivJerseyBackgroundRM, ivOfficial, ivPoint, ivSeat,
                    layoutAcceptedDeadline, layoutPoint, layoutPosition, layoutSeatBoost,
                    tvChallengeName, tvChallengeTime, tvCurrentSeat, tvMaxPrizeTitle,
                    tvMaxPrizeValue, tvMaxSeat, tvPoint, tvPositionTitle, viewContainer, viewSlash);
        }
        // getResourceName turns the numeric ID into package:type/entry text; for example, a
        // missing tvMaxSeat gives a message ending in :id/tvMaxSeat.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding; callers see an exception, never a
        // null or partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

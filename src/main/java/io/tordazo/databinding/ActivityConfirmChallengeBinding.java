/*
 * Holds typed references to the views of the confirm-challenge screen layout so callers can reach
 * them without repeated lookups. The inflate methods create the layout and hand the root to bind,
 * which looks up each required child by ID in a fixed order. Two entries, the border-effect and
 * progress sections, are wrapped in their own nested binding objects instead of being kept as raw
 * views. If any required child is absent, bind stops at the first one missing and throws, naming
 * that ID, so a binding instance only exists when every field could be filled.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.tordazo.R;

/**
 * Immutable holder: every field is assigned once in the private constructor, and instances can
 * only be obtained through inflate or bind.
 */
public final class ActivityConfirmChallengeBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts whatever root it receives to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button btnConfirmChallenge;

    /**
     * Nested binding built by LayoutBorderEffectBinding.bind over the included section's view, so
     * its children are reached through this object rather than directly.
     */
    @NonNull
    public final LayoutBorderEffectBinding layoutBorderEffect;

    /**
     * Nested binding for the included progress section, built the same way as layoutBorderEffect.
     */
    @NonNull
    public final IncludeDefaultProgressBinding progress;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvCardFeeValue;

    @NonNull
    public final TextView tvEntryFeeTitle;

    @NonNull
    public final TextView tvFeatureFeeValue;

    @NonNull
    public final TextView tvMaxPrizeTitle;

    @NonNull
    public final TextView tvMaxPrizeValue;

    @NonNull
    public final TextView tvPlatformFeeValue;

    @NonNull
    public final TextView tvSeatAndFee;

    @NonNull
    public final TextView tvStakeValue;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTotalChargedIncludeBonus;

    @NonNull
    public final TextView tvTotalChargedValue;

    @NonNull
    public final TextView tvUseBonus;

    @NonNull
    public final LinearLayout viewBottom;

    @NonNull
    public final RelativeLayout viewCard;

    @NonNull
    public final ConstraintLayout viewEntryFee;

    @NonNull
    public final RelativeLayout viewFeatured;

    @NonNull
    public final RelativeLayout viewPlatformFee;

    @NonNull
    public final RelativeLayout viewStake;

    @NonNull
    public final ConstraintLayout viewStakeContainer;

    @NonNull
    public final ConstraintLayout viewSummary;

    @NonNull
    public final FrameLayout viewToolbar;

    /**
     * Private so that bind, which has already null-checked every view, is the only way to fill the
     * fields.
     */
    private ActivityConfirmChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull Button btnConfirmChallenge,
            @NonNull LayoutBorderEffectBinding layoutBorderEffect,
            @NonNull IncludeDefaultProgressBinding progress, @NonNull TextView toolbarTitle,
            @NonNull TextView tvCardFeeValue, @NonNull TextView tvEntryFeeTitle,
            @NonNull TextView tvFeatureFeeValue, @NonNull TextView tvMaxPrizeTitle,
            @NonNull TextView tvMaxPrizeValue, @NonNull TextView tvPlatformFeeValue,
            @NonNull TextView tvSeatAndFee, @NonNull TextView tvStakeValue,
            @NonNull TextView tvSummary, @NonNull TextView tvTotalChargedIncludeBonus,
            @NonNull TextView tvTotalChargedValue, @NonNull TextView tvUseBonus,
            @NonNull LinearLayout viewBottom, @NonNull RelativeLayout viewCard,
            @NonNull ConstraintLayout viewEntryFee, @NonNull RelativeLayout viewFeatured,
            @NonNull RelativeLayout viewPlatformFee, @NonNull RelativeLayout viewStake,
            @NonNull ConstraintLayout viewStakeContainer, @NonNull ConstraintLayout viewSummary,
            @NonNull FrameLayout viewToolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnConfirmChallenge = btnConfirmChallenge;
        this.layoutBorderEffect = layoutBorderEffect;
        this.progress = progress;
        this.toolbarTitle = toolbarTitle;
        this.tvCardFeeValue = tvCardFeeValue;
        this.tvEntryFeeTitle = tvEntryFeeTitle;
        this.tvFeatureFeeValue = tvFeatureFeeValue;
        this.tvMaxPrizeTitle = tvMaxPrizeTitle;
        this.tvMaxPrizeValue = tvMaxPrizeValue;
        this.tvPlatformFeeValue = tvPlatformFeeValue;
        this.tvSeatAndFee = tvSeatAndFee;
        this.tvStakeValue = tvStakeValue;
        this.tvSummary = tvSummary;
        this.tvTotalChargedIncludeBonus = tvTotalChargedIncludeBonus;
        this.tvTotalChargedValue = tvTotalChargedValue;
        this.tvUseBonus = tvUseBonus;
        this.viewBottom = viewBottom;
        this.viewCard = viewCard;
        this.viewEntryFee = viewEntryFee;
        this.viewFeatured = viewFeatured;
        this.viewPlatformFee = viewPlatformFee;
        this.viewStake = viewStake;
        this.viewStakeContainer = viewStakeContainer;
        this.viewSummary = viewSummary;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Satisfies ViewBinding so generic code can attach the screen, for example by passing this
     * root to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params from the XML root are not resolved against a
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityConfirmChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards, so bind
     * receives the layout's own root rather than the parent; attachToParent true therefore
     * requires a non-null parent, otherwise addView is called on null.
     */
    @NonNull
    public static ActivityConfirmChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in declaration order; the order only decides which ID is
     * reported when several are missing.
     */
    @NonNull
    public static ActivityConfirmChallengeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block used as a single failure exit: any null lookup breaks out to the exception
        // code below instead of repeating the throw for each view.
        missingId: {
            id = R.id.backButton;
            // Searches below rootView for the ID; a null result means the layout given to bind
            // lacks this view, for example when bind is called on a view from another layout.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnConfirmChallenge;
            Button btnConfirmChallenge = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmChallenge == null) {
                break missingId;
            }

            id = R.id.layoutBorderEffect;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are resolved by the nested bind call that follows.
            View layoutBorderEffect = ViewBindings.findChildViewById(rootView, id);
            if (layoutBorderEffect == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null; it may
            // itself throw if its own children are missing.
            LayoutBorderEffectBinding binding_layoutBorderEffect = LayoutBorderEffectBinding.bind(layoutBorderEffect);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            IncludeDefaultProgressBinding binding_progress = IncludeDefaultProgressBinding.bind(progress);

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvCardFeeValue;
            TextView tvCardFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardFeeValue == null) {
                break missingId;
            }

            id = R.id.tvEntryFeeTitle;
            TextView tvEntryFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryFeeTitle == null) {
                break missingId;
            }

            id = R.id.tvFeatureFeeValue;
            TextView tvFeatureFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureFeeValue == null) {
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

            id = R.id.tvPlatformFeeValue;
            TextView tvPlatformFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformFeeValue == null) {
                break missingId;
            }

            id = R.id.tvSeatAndFee;
            TextView tvSeatAndFee = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatAndFee == null) {
                break missingId;
            }

            id = R.id.tvStakeValue;
            TextView tvStakeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStakeValue == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvTotalChargedIncludeBonus;
            TextView tvTotalChargedIncludeBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChargedIncludeBonus == null) {
                break missingId;
            }

            id = R.id.tvTotalChargedValue;
            TextView tvTotalChargedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChargedValue == null) {
                break missingId;
            }

            id = R.id.tvUseBonus;
            TextView tvUseBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvUseBonus == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewCard;
            RelativeLayout viewCard = ViewBindings.findChildViewById(rootView, id);
            if (viewCard == null) {
                break missingId;
            }

            id = R.id.viewEntryFee;
            ConstraintLayout viewEntryFee = ViewBindings.findChildViewById(rootView, id);
            if (viewEntryFee == null) {
                break missingId;
            }

            id = R.id.viewFeatured;
            RelativeLayout viewFeatured = ViewBindings.findChildViewById(rootView, id);
            if (viewFeatured == null) {
                break missingId;
            }

            id = R.id.viewPlatformFee;
            RelativeLayout viewPlatformFee = ViewBindings.findChildViewById(rootView, id);
            if (viewPlatformFee == null) {
                break missingId;
            }

            id = R.id.viewStake;
            RelativeLayout viewStake = ViewBindings.findChildViewById(rootView, id);
            if (viewStake == null) {
                break missingId;
            }

            id = R.id.viewStakeContainer;
            ConstraintLayout viewStakeContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewStakeContainer == null) {
                break missingId;
            }

            id = R.id.viewSummary;
            ConstraintLayout viewSummary = ViewBindings.findChildViewById(rootView, id);
            if (viewSummary == null) {
                break missingId;
            }

            id = R.id.viewToolbar;
            FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout, even though every child was found.
            return new ActivityConfirmChallengeBinding((ConstraintLayout) rootView, backButton,
                    btnConfirmChallenge, binding_layoutBorderEffect, binding_progress, toolbarTitle,
                    tvCardFeeValue, tvEntryFeeTitle, tvFeatureFeeValue, tvMaxPrizeTitle,
                    tvMaxPrizeValue, tvPlatformFeeValue, tvSeatAndFee, tvStakeValue, tvSummary,
                    tvTotalChargedIncludeBonus, tvTotalChargedValue, tvUseBonus, viewBottom,
                    viewCard, viewEntryFee, viewFeatured, viewPlatformFee, viewStake,
                    viewStakeContainer, viewSummary, viewToolbar);
        }
        // getResourceName turns the numeric ID into its full resource name, for example a missing
        // tvSummary yields a name ending in id/tvSummary, which is clearer in the exception than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException because a required, non-null field would otherwise be
        // left empty.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

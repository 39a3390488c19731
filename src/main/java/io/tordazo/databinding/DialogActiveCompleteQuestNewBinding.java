/*
 * Holds typed references to the views of the dialog_active_complete_quest_new layout: an app bar
 * with a collapsing toolbar, jersey images, tab and button rows, a ViewPager2 and a VideoView.
 * Callers either inflate the layout through one of the inflate methods, both of which end in bind,
 * or pass an already inflated root straight to bind. bind resolves every required id beneath the
 * root in a fixed order and builds an instance only when all are found, so each public field is
 * non-null for the binding's lifetime. A missing id ends in a NullPointerException naming it, and
 * the root itself is cast to ConstraintLayout.
 */
package io.tordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.tordazo.R;
import io.tordazo.ui.custom.ProfileJerseyImageView;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class DialogActiveCompleteQuestNewBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot; every other field is a
     * view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView btnActive;

    @NonNull
    public final TextView btnLetPlay;

    @NonNull
    public final TextView btnWelcomeBonus;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorView;

    /**
     * The three ProfileJerseyImageView fields use the app's own view class, so the layout must
     * declare these ids with that class or a subclass for bind's typed assignment to succeed.
     */
    @NonNull
    public final ProfileJerseyImageView ivClubJerseySmall;

    @NonNull
    public final ProfileJerseyImageView ivNationalJerseySmall;

    @NonNull
    public final ProfileJerseyImageView ivUserJersey;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutTab;

    @NonNull
    public final RelativeLayout layoutUserJersey;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTeamName;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final LinearLayout viewPlayerName;

    @NonNull
    public final FrameLayout viewTopBarJersey;

    @NonNull
    public final ViewPager2 vpQuestPopup;

    @NonNull
    public final VideoView vvOnboarding;

    /**
     * Takes views that bind has already resolved; parameter order follows field declaration order,
     * so adding a view needs a field, a parameter here and a matching argument in bind's return
     * statement.
     */
    private DialogActiveCompleteQuestNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TextView btnActive,
            @NonNull TextView btnLetPlay, @NonNull TextView btnWelcomeBonus,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorView,
            @NonNull ProfileJerseyImageView ivClubJerseySmall,
            @NonNull ProfileJerseyImageView ivNationalJerseySmall,
            @NonNull ProfileJerseyImageView ivUserJersey, @NonNull LinearLayout layoutButton,
            @NonNull LinearLayout layoutTab, @NonNull RelativeLayout layoutUserJersey,
            @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
            @NonNull TextView tvTeamName, @NonNull TextView tvToolbarTitle,
            @NonNull LinearLayout viewPlayerName, @NonNull FrameLayout viewTopBarJersey,
            @NonNull ViewPager2 vpQuestPopup, @NonNull VideoView vvOnboarding) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnActive = btnActive;
        this.btnLetPlay = btnLetPlay;
        this.btnWelcomeBonus = btnWelcomeBonus;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorView = coordinatorView;
        this.ivClubJerseySmall = ivClubJerseySmall;
        this.ivNationalJerseySmall = ivNationalJerseySmall;
        this.ivUserJersey = ivUserJersey;
        this.layoutButton = layoutButton;
        this.layoutTab = layoutTab;
        this.layoutUserJersey = layoutUserJersey;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvTeamName = tvTeamName;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewPlayerName = viewPlayerName;
        this.viewTopBarJersey = viewTopBarJersey;
        this.vpQuestPopup = vpQuestPopup;
        this.vvOnboarding = vvOnboarding;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root is not added anywhere and its layout_
     * attributes are not turned into LayoutParams until some container adds it.
     */
    @NonNull
    public static DialogActiveCompleteQuestNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActiveCompleteQuestNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below, so the parent
        // only supplies LayoutParams; when attachToParent is true the parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_active_complete_quest_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup runs after any attach, so on a missing id the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogActiveCompleteQuestNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its resource id to id before testing the result, so breaking out of
        // this labeled block leaves id on the first view not found; if btnActive and toolbar are
        // both absent, id holds R.id.btnActive because it is checked first.
        missingId: {
            id = R.id.appBar;
            // findChildViewById is generic, so the variable's declared type decides the cast; a
            // view with this id but of another class fails with ClassCastException rather than the
            // missing-view message.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnActive;
            TextView btnActive = ViewBindings.findChildViewById(rootView, id);
            if (btnActive == null) {
                break missingId;
            }

            id = R.id.btnLetPlay;
            TextView btnLetPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnLetPlay == null) {
                break missingId;
            }

            id = R.id.btnWelcomeBonus;
            TextView btnWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
            if (btnWelcomeBonus == null) {
                break missingId;
            }

            // The resource id is snake case while the field is camelCase; renaming the id in the
            // layout means changing this reference as well.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.coordinatorView;
            CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorView == null) {
                break missingId;
            }

            id = R.id.ivClubJerseySmall;
            ProfileJerseyImageView ivClubJerseySmall = ViewBindings.findChildViewById(rootView, id);
            if (ivClubJerseySmall == null) {
                break missingId;
            }

            id = R.id.ivNationalJerseySmall;
            ProfileJerseyImageView ivNationalJerseySmall = ViewBindings.findChildViewById(rootView, id);
            if (ivNationalJerseySmall == null) {
                break missingId;
            }

            id = R.id.ivUserJersey;
            ProfileJerseyImageView ivUserJersey = ViewBindings.findChildViewById(rootView, id);
            if (ivUserJersey == null) {
                break missingId;
            }

            id = R.id.layoutButton;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layoutTab;
            LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.layoutUserJersey;
            RelativeLayout layoutUserJersey = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserJersey == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTeamName;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewPlayerName;
            LinearLayout viewPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayerName == null) {
                break missingId;
            }

            id = R.id.viewTopBarJersey;
            FrameLayout viewTopBarJersey = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBarJersey == null) {
                break missingId;
            }

            id = R.id.vpQuestPopup;
            ViewPager2 vpQuestPopup = ViewBindings.findChildViewById(rootView, id);
            if (vpQuestPopup == null) {
                break missingId;
            }

            // Last required view; once this check passes, all twenty child views are non-null.
            id = R.id.vvOnboarding;
            VideoView vvOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (vvOnboarding == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws ClassCastException here, after every child lookup has succeeded.
            return new DialogActiveCompleteQuestNewBinding((ConstraintLayout) rootView, appBar,
                    btnActive, btnLetPlay, btnWelcomeBonus, collapsingToolbar, coordinatorView,
                    ivClubJerseySmall, ivNationalJerseySmall, ivUserJersey, layoutButton, layoutTab,
                    layoutUserJersey, toolbar, tvDescription, tvTeamName, tvToolbarTitle,
                    viewPlayerName, viewTopBarJersey, vpQuestPopup, vvOnboarding);
        }
        // getResourceName gives the full name, for example "io.tordazo:id/vvOnboarding", so the
        // message points straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so NullPointerException is thrown even though no null
        // reference was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows one onboarding slide: its title and description, and on the last slide a terms area with
 * terms and subscribe checkboxes. The model arrives through the argument Bundle. The
 * PoliciesListener is held weakly and told each time the terms box is clicked. When the activity
 * calls onLetDoThisClick, a checked terms box stores consent and the subscribe choice in
 * LocalStorage and opens WelcomeActivity. Otherwise a dialog is shown and the terms area shakes
 * repeatedly until the box is checked.
 */
package io.tordazo.ui.component.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.enums.AuthorizeDialogType
import io.tordazo.ui.base.AuthorizeDialogBase
import io.tordazo.ui.component.welcome.WelcomeActivity
import io.tordazo.ui.listener.PoliciesListener
import io.tordazo.utils.AuthHelper
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.fragment_onboarding_new.*
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingSlidesFragment : Hilt_OnboardingSlidesFragment() {
    private var content: OnboardingModel? = null
    /**
     * Held weakly so the fragment does not keep the listener alive; it stays null if neither
     * newInstance nor onCreate can supply one, and then terms clicks notify nobody.
     */
    private var listener: WeakReference<PoliciesListener>? = null
    @Inject
    lateinit var localStorage: LocalStorage

    companion object {
        /**
         * content goes in the arguments and the listener in a field; a fragment that the pager
         * restores reads content back in onCreate and takes its activity as the listener.
         */
        fun newInstance(item: OnboardingModel,listener: PoliciesListener): OnboardingSlidesFragment {
            val fragment = OnboardingSlidesFragment()
            fragment.arguments = bundleOf("content" to item)
            fragment.listener = WeakReference(listener)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getParcelable("content")
        listener = listener ?: (activity as? PoliciesListener)?.let { WeakReference(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // With no model in the arguments the views keep their inflated defaults.
        content?.let {
            // Only the last slide shows the terms area, and the termsText is given clickable terms
            // and policy links in white.
            if (it.isLastScreen) {
                termsText.text = Utils.localizedStringVersion(baseActivity,"app_register_account_accept_terms_text")
                AuthHelper.createClickableTermsPolicy(baseActivity, termsText,baseActivity.resources.getColor(R.color.white))
                layoutAcceptPolicies.visibility = View.VISIBLE
            } else {
                layoutAcceptPolicies.visibility = View.GONE
            }
            title.setText(it.titleRes)
            shortDescription.text = it.shortDescriptionRes
        }
    }

    fun initListener() {
        termsCheckBox.setOnClickListener {
            // isChecked is read after triggerCheck, so the listener receives the state that call
            // leaves on the box.
            termsCheckBox.triggerCheck(!termsCheckBox.isChecked)
            (listener?.get())?.onTermsCheckboxClick(termsCheckBox.isChecked)
        }

        subscribeCheck.setOnClickListener {
            subscribeCheck.triggerCheck(!subscribeCheck.isChecked)
        }
    }

    /**
     * Called by the activity only while the last slide is selected; it uses the views, so the
     * fragment's view must exist.
     */
    fun onLetDoThisClick() {
        if (termsCheckBox.isChecked) openNextScreen()
        else {
            // The dialog and its analytics event need Utils.currentFragmentManager to be non-null,
            // but the shake runs either way.
            Utils.currentFragmentManager?.let {
                AuthorizeDialogBase.newInstance(
                        getString(R.string.app_popup_oops_title),
                        "",
                        getString(R.string.authenticate_account_not_accept_terms_agreement),
                        AuthorizeDialogType.ACCEPT_TERM_CONDITION
                ).show(it, AuthorizeDialogBase::class.java.name)
                AnalyticsManager.shared.logScreenViewEventWithParams(
                    baseActivity,"OnboardingConsentPopupScreen", "", ""
                )
            }
            shakeView()
        }
    }

    private fun shakeView() {

        // This guard ends the repeating shake once the box is checked or the fragment is no longer
        // added.
        if (isAdded && termsCheckBox != null && !termsCheckBox.isChecked) {
            layoutAcceptPolicies.startAnimation(
                    AnimationUtils.loadAnimation(
                            context,
                            R.anim.shake
                    )
            )
            // The 2000 ms fade to full alpha serves as a delay: its end action calls shakeView
            // again, so the shake repeats about every two seconds while the guard holds.
            ViewCompat.animate(layoutAcceptPolicies)
                    .alpha(1.0f)
                    .setDuration(2000)
                    .withEndAction { shakeView() }
        }
    }

    private fun openNextScreen() {
        context?.let { AnalyticsManager.shared.sendOnboardingSlidesCompletedEvent(it) }
        // Marks onboarding as done, records when the terms were accepted in epoch milliseconds and
        // stores the subscribe choice before leaving.
        localStorage.firstTimeLaunchApp = false
        localStorage.acceptTermAndConditionTimeStamp = Date().time
        localStorage.isSubscribe = subscribeCheck.isChecked
        open(WelcomeActivity::class.java)
        // Finishes the hosting activity once WelcomeActivity has been opened.
        baseActivity.finish()
    }
}

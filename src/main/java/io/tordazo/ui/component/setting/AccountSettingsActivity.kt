/*
 * Sets up the account settings screen after creation: premium status picks which of two sections
 * is shown, then the two buttons are wired to open the ad privacy options form or the subscription
 * page.
 */
package io.tordazo.ui.component.setting

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.manager.AdMobManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenUtils

@AndroidEntryPoint
class AccountSettingsActivity : Hilt_AccountSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initListener()
    }

    private fun initView() {

        // Exactly one section is visible: premium users get subscription management, everyone else
        // gets the EU privacy consent controls.
        if (DataManager.isPremiumUser()) {
            binding.layoutEUPrivacy.makeGone()
            binding.layoutSubscription.makeVisible()
        } else {
            binding.layoutEUPrivacy.makeVisible()
            binding.layoutSubscription.makeGone()
        }
    }

    private fun initListener() {
        binding.btnManegeConsent.setOnClickListener {
            // Passes this activity as the host for the form.
            AdMobManager.shared.showPrivacyOptionsForm(this)
        }

        binding.btnManegeSubscription.setOnClickListener {
            ScreenUtils.openSubscriptionPage(this)
        }
    }
}

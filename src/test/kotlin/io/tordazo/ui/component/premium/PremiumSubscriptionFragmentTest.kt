package io.tordazo.ui.component.premium

import android.widget.TextView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import androidx.fragment.app.FragmentActivity
import io.tordazo.ui.component.wallet.WalletActivity
import org.robolectric.Robolectric
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J126: the premium paywall, its packages priced by the Play stand-in; without a purchase the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumSubscriptionFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    private val tag = PremiumSubscriptionFragment::class.java.name

    /** The paywall as ScreenUtils.showSubscriptionView shows it over the top screen, a package chosen. */
    private fun openPaywall(main: FragmentActivity): TextView {
        ScreenUtils.showSubscriptionView()
        val paywall = main.supportFragmentManager.findFragmentByTag(tag) as PremiumSubscriptionFragment
        val upgrade = paywall.requireView().findViewById<TextView>(R.id.btnUpgrade)
        val before = upgrade.text.toString()
        assertTrue(TestHost.waitFor { upgrade.text.toString() != before })
        return upgrade
    }

    @Test
    fun upgrade_withoutApproval_staysUnpaid() {
        backend.seedUser("premium1@example.com", "secret123", "Free FC")
        TestHost.signIn(backend, "premium1@example.com")
        openPaywall(Robolectric.buildActivity(WalletActivity::class.java).setup().get()).performClick()
        TestHost.waitFor(2) { false }
        assertFalse(TestHost.served(backend, "POST purchase"))
        assertFalse(DataManager.hasSubscriptionProcessing)
        val account = backend.account("premium1@example.com")!!
        assertNull(account.lifetimeProductId ?: account.subscribedProductId)
    }
}

/*
 * Exercises the premium paywall through the billing library's test switch: approveTestPurchases
 * decides whether a started purchase goes through, and teardown resets it to false. openPaywall
 * shows the fragment with ScreenUtils.showSubscriptionView, finds it on the given activity under
 * its class-name tag, and waits until the upgrade button's text changes before returning that
 * button. Without approval, clicking upgrade records no order on the server and no product on the
 * account. With approval, the lifetime package is ordered, the user becomes subscribed, a success
 * dialog appears and a subscription status request follows.
 */
package io.tordazo.ui.component.premium

import android.widget.TextView
import com.android.billingclient.api.BillingClient
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog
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

/** The premium paywall, its packages priced by the Play stand-in; without a purchase the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumSubscriptionFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        // Reset in @After, which runs even when an assertion fails, so approval can never stay on
        // for other tests.
        BillingClient.approveTestPurchases(false)
        TestHost.forgetToken()
    }

    private val tag = PremiumSubscriptionFragment::class.java.name

    /** The paywall as ScreenUtils.showSubscriptionView shows it over the top screen, a package chosen. */
    private fun openPaywall(main: FragmentActivity): TextView {
        ScreenUtils.showSubscriptionView()
        // The paywall is expected on the fragment manager of the activity passed in, so that
        // activity must be the one ScreenUtils shows over.
        val paywall = main.supportFragmentManager.findFragmentByTag(tag) as PremiumSubscriptionFragment
        val upgrade = paywall.requireView().findViewById<TextView>(R.id.btnUpgrade)
        val before = upgrade.text.toString()
        // The wait compares with the text read just before it, so it ends on any change rather
        // than on a known string.
        assertTrue(TestHost.waitFor { upgrade.text.toString() != before })
        return upgrade
    }

    @Test
    fun upgrade_withoutApproval_staysUnpaid() {
        backend.seedUser("premium1@example.com", "secret123", "Free FC")
        TestHost.signIn(backend, "premium1@example.com")
        // Here the paywall sits over a WalletActivity built directly after signIn, without opening
        // the main screen.
        openPaywall(Robolectric.buildActivity(WalletActivity::class.java).setup().get()).performClick()
        // The condition never holds, so this call only lets time pass for the purchase flow to
        // settle; its result is ignored.
        TestHost.waitFor(2) { false }
        assertFalse(DataManager.hasSubscriptionProcessing)
        val account = backend.account("premium1@example.com")!!
        assertTrue(account.orders.isEmpty()) // no POST purchase
        // The elvis makes one null check cover both cases: neither a lifetime nor a subscription
        // product may be recorded.
        assertNull(account.lifetimeProductId ?: account.subscribedProductId)
    }

    @Test
    fun upgrade_withApprovedPurchase_makesPremium() {
        backend.seedUser("premium2@example.com", "secret123", "Paid FC")
        val main = TestHost.openMainScreen(backend, "premium2@example.com")
        BillingClient.approveTestPurchases(true)
        val upgrade = openPaywall(main)
        // Counts the requests already served, so the final check looks only at requests made after
        // the click.
        val since = synchronized(backend) { backend.requests.size }
        upgrade.performClick() // the second package, premium for life, is chosen at first
        assertTrue(TestHost.waitFor { DataManager.currentUser?.isUserSubscribed() == true }) // GET users/me
        assertTrue(main.supportFragmentManager.findFragmentByTag(QuestResultDialog::class.java.name) != null) // the success dialog
        val account = backend.account("premium2@example.com")!!
        assertTrue(account.orders.size == 1 && account.lifetimeProductId != null) // POST purchase
        // Only the path prefix is matched, since the status request's path carries more after it.
        assertTrue(synchronized(backend) { backend.requests.drop(since).any { it.startsWith("GET tasks/subscription-status/") } })
    }
}

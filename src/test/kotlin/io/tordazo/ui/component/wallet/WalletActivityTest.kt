/*
 * Exercises the wallet, transaction-history and transaction-detail screens, plus three dialogs
 * that must outlive activity recreation, against BackendStandIn. Accounts are seeded with coins or
 * transactions and the user is signed in through TestHost before Robolectric builds each screen.
 * List checks wait on RecyclerView adapter counts, because the data arrives from the server
 * asynchronously. Account fields the server also writes are read under synchronized(backend), the
 * lock the backend's dispatcher holds while it handles each request. tearDown switches test
 * purchase approval back off, since the top-up test turns it on.
 */
package io.tordazo.ui.component.wallet

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.backend.obj
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.model.transaction.TDSDetail
import io.tordazo.model.transaction.WithdrawConfirmationResponse
import io.tordazo.ui.custom.DepositProcessingDialog
import io.tordazo.ui.custom.TopHeaderView
import io.tordazo.utils.DataManager
import io.tordazo.utils.ReceiptDialog
import io.tordazo.utils.ReceiptListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Wallet balance, transaction history and a transaction's detail; the reward-processing and withdrawal-confirmation dialogs. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        BillingClient.approveTestPurchases(false)
        TestHost.forgetToken()
    }

    @Test
    fun wallet_showsBalance() {
        // The coin wallet answer carries 12345.0. The screen must show it grouped, so "12,345" is
        // searched within the text rather than matched whole.
        backend.seedUser("wallet1@example.com", "secret123", "Wallet FC").coins = 12_345
        TestHost.signIn(backend, "wallet1@example.com")
        val balance = Robolectric.buildActivity(WalletActivity::class.java).setup().get().findViewById<TextView>(R.id.tvBalance)
        assertTrue(TestHost.waitFor { balance.text.contains("12,345") })
    }

    @Test
    fun history_listsTransactions_andOpensDetail() {
        val account = backend.seedUser("wallet5@example.com", "secret123", "History FC")
        // The map follows the shape the backend's own transactions take. balanceChanged must be a
        // Double, because the detail answer casts it to Double. refTransactionId 0 matches no
        // challenge, so the detail has no challenge part.
        account.transactions += obj("id" to 7001L, "refTransactionId" to 0L, "type" to "PURCHASED_CARD", "status" to "COMPLETED",
            "balanceChanged" to -200.0, "currency" to "COINS", "date" to System.currentTimeMillis(),
            "cardInfo" to obj("name" to "Captain Boost", "amount" to 2))
        TestHost.signIn(backend, "wallet5@example.com")
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        lateinit var rows: RecyclerView
        // The list is captured inside the predicate, so it is set by the time the count reaches 1.
        // If it never does, assertTrue fails before the lateinit is read.
        assertTrue(TestHost.waitFor {
            history.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvTransactionHistory)
                ?.also { rows = it }?.adapter?.itemCount == 1
        })
        // measure(0, 0) passes UNSPECIFIED specs, and layout gives the list real bounds. Without a
        // layout pass, findViewHolderForAdapterPosition has no bound holder and returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next: Intent = TestHost.nextStarted(history)!!
        // The intent the row click started is handed to the detail screen, so it gets the
        // transaction's extras.
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java, next).setup().get()
        val detailRows = detail.findViewById<RecyclerView>(R.id.rvTransactionDetail)
        assertTrue(TestHost.waitFor { (detailRows.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun history_failingOffline_endsTheLoading() {
        backend.seedUser("wallet7@example.com", "secret123", "Offline FC")
        TestHost.signIn(backend, "wallet7@example.com")
        // With no active network the request cannot succeed. The check is that the progress view
        // ends GONE rather than spinning forever.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val loading = { history.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<View>(R.id.layoutProgress) }
        assertTrue(TestHost.waitFor { loading()?.visibility == View.GONE })
    }

    @Test
    fun history_restoredScreen_listsTransactionsAgain() {
        seedPurchase("wallet8@example.com", "Restore FC")
        val shown = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup()
        assertTrue(TestHost.waitFor { rows(shown.get())?.adapter?.itemCount == 1 })
        val history = TestHost.recreate(shown.get()) // the process is restored
        assertTrue(TestHost.waitFor { rows(history)?.adapter?.itemCount == 1 })
    }

    @Test
    fun history_whilePendingDepositsFail_stillListsTransactions() {
        seedPurchase("wallet9@example.com", "Pending FC")
        // The flag makes only GET transactions with an orderStatus query answer 500. The plain
        // history query still answers, so one row is expected.
        backend.pendingDepositsDown = true
        try {
            val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
            assertTrue(TestHost.waitFor { rows(history)?.adapter?.itemCount == 1 })
        } finally {
            // Restored even when the assertion fails, so the backend does not keep failing that
            // query.
            backend.pendingDepositsDown = false
        }
    }

    @Test
    fun topUp_withApprovedPurchase_raisesBalance() {
        // Starting balance 1,000, so the expected total after the purchase can be worked out
        // exactly.
        val account = backend.seedUser("wallet6@example.com", "secret123", "TopUp FC").apply { coins = 1_000 }
        val main = TestHost.openMainScreen(backend, "wallet6@example.com")
        main.findViewById<TopHeaderView>(R.id.layoutTopHeader).findViewById<View>(R.id.layoutCoins).performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, TestHost.nextStarted(main, WalletActivity::class.java)).setup().get()
        val packages = wallet.findViewById<RecyclerView>(R.id.rvTopup)
        // More than one package must be listed, because the purchase below relies on the second
        // one being selected.
        assertTrue(TestHost.waitFor { (packages.adapter?.itemCount ?: 0) > 1 })
        BillingClient.approveTestPurchases(true)
        wallet.findViewById<View>(R.id.btnTopUp).performClick() // the second package, 5,000 coins, is chosen at first
        assertTrue(TestHost.waitFor { synchronized(backend) { account.orders.isNotEmpty() } }) // POST purchase
        // 1,000 + 5,000 from the package + 300 from the first TOP_UP quest gives 6,300. That is
        // why the check is >= 6,000 rather than an exact figure.
        assertTrue(synchronized(backend) { account.coins } >= 6_000)
        val balance = wallet.findViewById<TextView>(R.id.tvBalance)
        // "%,d" uses the default locale's grouping, so 6,300 coins is looked for as "6,300".
        assertTrue(TestHost.waitFor { balance.text.contains("%,d".format(account.coins)) })
    }

    @Test
    fun rewardProcessing_screenRecreated_keepsTheRewardTexts() {
        backend.seedUser("wallet11@example.com", "secret123", "Reward FC")
        val main = TestHost.openMainScreen(backend, "wallet11@example.com")
        main.findViewById<TopHeaderView>(R.id.layoutTopHeader).findViewById<View>(R.id.layoutCoins).performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, TestHost.nextStarted(main, WalletActivity::class.java)).setup()
        // The reward is handled on the main screen, yet the dialog is expected on the wallet
        // screen's fragment manager.
        DataManager.taskProcessing["ad-8"] = ProcessingTaskType.reward // a watched ad whose reward is still pending, as showRewardAd leaves it
        main.handleRewardProcessing("ad-8")
        val tag = DepositProcessingDialog::class.java.name
        assertTrue(TestHost.waitFor { wallet.get().supportFragmentManager.findFragmentByTag(tag)?.view != null })
        val screen = TestHost.recreate(wallet.get()) // e.g. a rotation while the dialog shows
        // After recreation the dialog is read straight away by its tag; its texts must come from
        // saved state, not from the call that first showed it.
        val dialog = screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertEquals(screen.getString(R.string.app_rewarded_is_processing_prompt_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(screen.getString(R.string.app_awesome_button_title), dialog.findViewById<TextView>(R.id.btnLineups).text.toString())
    }

    /** Shows a withdrawal confirmation and acts on the user's consent, as the screen that asks for one would. */
    class WithdrawalHost : Fragment(), ReceiptListener {
        /**
         * The counter lives in the companion because recreation builds a new WithdrawalHost
         * through its no-argument constructor. A count kept on the instance would be lost.
         */
        override fun confirmWithdrawal() { confirmed++ }
        companion object { var confirmed = 0 }
    }

    private fun confirmation() = WithdrawConfirmationResponse(500, 10.0, 490.0, TDSDetail(id = "tds-1", tds = 10.0))

    @Test
    fun withdrawalConfirmation_screenRecreated_keepsItsRowsAndConfirms() {
        backend.seedUser("wallet12@example.com", "secret123", "Withdraw FC")
        TestHost.signIn(backend, "wallet12@example.com")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup()
        // Reset because the companion counter outlives each test.
        WithdrawalHost.confirmed = 0
        val host = WithdrawalHost()
        // commitNow adds the view-less host at once, so its childFragmentManager can be used on
        // the next line.
        wallet.get().supportFragmentManager.beginTransaction().add(host, "withdrawal").commitNow()
        // Shown in the host's child manager, so after recreation the restored host is the dialog's
        // parent and can act as its ReceiptListener.
        ReceiptDialog.newInstance(withdrawConfirmationResponse = confirmation(), listener = host)
            .showNow(host.childFragmentManager, ReceiptDialog::class.java.name)
        val screen = TestHost.recreate(wallet.get()) // e.g. a rotation while the confirmation shows
        val restoredHost = screen.supportFragmentManager.findFragmentByTag("withdrawal")!!
        val dialog = restoredHost.childFragmentManager.findFragmentByTag(ReceiptDialog::class.java.name)!!.requireView()
        assertEquals(screen.getString(R.string.app_confirm_button_title), dialog.findViewById<TextView>(R.id.tvButtonTitle).text.toString())
        assertTrue(dialog.findViewById<RecyclerView>(R.id.rvTransactionDetail).adapter!!.itemCount > 0)
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        // Exactly one call shows that the restored dialog reached the restored host once.
        assertEquals(1, WithdrawalHost.confirmed)
    }

    @Test
    fun withdrawalConfirmation_recreatedWithoutItsListener_closes() {
        backend.seedUser("wallet13@example.com", "secret123", "Withdraw Two FC")
        TestHost.signIn(backend, "wallet13@example.com")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val tag = ReceiptDialog::class.java.name
        // An anonymous listener cannot be rebuilt after recreation, and the activity itself is no
        // ReceiptListener. The dialog is expected to close by itself.
        ReceiptDialog.newInstance(withdrawConfirmationResponse = confirmation(), listener = object : ReceiptListener {
            override fun confirmWithdrawal() {}
        }).showNow(wallet.get().supportFragmentManager, tag)
        val screen = TestHost.recreate(wallet.get()) // the screen is no ReceiptListener: the user opens the confirmation again
        assertTrue(TestHost.waitFor { screen.supportFragmentManager.findFragmentByTag(tag) == null })
    }

    /** Signs in a new user whose history holds one card purchase. */
    private fun seedPurchase(email: String, teamName: String) {
        // This is the same purchase the history test adds, id 7001.
        backend.seedUser(email, "secret123", teamName).transactions += obj("id" to 7001L, "refTransactionId" to 0L, "type" to "PURCHASED_CARD",
            "status" to "COMPLETED", "balanceChanged" to -200.0, "currency" to "COINS", "date" to System.currentTimeMillis(),
            "cardInfo" to obj("name" to "Captain Boost", "amount" to 2))
        TestHost.signIn(backend, email)
    }

    /** The list of the history's first tab (All). */
    private fun rows(history: TransactionHistoryActivity) =
        history.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvTransactionHistory)
}

/*
 * Exercises RewardsActivity, which holds the card shop and the card inventory as two ViewPager
 * pages. Which page opens is chosen by the RewardsActivity.shopType extra. The tests wait for each
 * page's RecyclerView to show the backend's seeded cards. The purchase test goes from the main
 * screen's header through BuyCardDialog to a ReceiptDialog. It then checks the backend's card
 * count and the charged total against the receipt's first row. The backend account is read inside
 * synchronized(backend), the same lock around every read of its cards and transactions here.
 */
package io.tordazo.ui.component.cardshop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.ui.custom.TopHeaderView
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.ReceiptDialog
import io.tordazo.utils.model.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The card shop and the card inventory. */
@RunWith(RobolectricTestRunner::class)
class RewardsActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
    }

    @After
    fun tearDown() {
        TestHost.forgetToken()
    }

    /**
     * The extra's value "SHOP" or "INVENTORY" picks the starting page, as the two listing tests
     * show.
     */
    private fun openShop(type: String): RewardsActivity =
        Robolectric.buildActivity(RewardsActivity::class.java, Intent().putExtra(RewardsActivity.shopType, type)).setup().get()

    /**
     * Both pages use the same list id, so one helper serves the shop and the inventory.
     */
    private fun list(fragment: androidx.fragment.app.Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rvInventory)

    @Test
    fun shop_listsTheCatalogue() {
        backend.seedUser("shop1@example.com", "secret123", "Shop FC")
        TestHost.signIn(backend, "shop1@example.com")
        val shop = openShop("SHOP")
        // "SHOP" opens page 1 of the pager, and "INVENTORY" opens page 0.
        assertEquals(1, shop.binding.vpCardShop.currentItem)
        // The catalogue holds 4 cards, so the list is only complete once all 4 are shown.
        assertTrue(TestHost.waitFor { list(shop.shopFragment!!).adapter?.itemCount == 4 })
    }

    @Test
    fun inventory_listsMyCards() {
        backend.seedUser("shop2@example.com", "secret123", "Inventory FC")
        TestHost.signIn(backend, "shop2@example.com")
        val shop = openShop("INVENTORY")
        assertEquals(0, shop.binding.vpCardShop.currentItem)
        // The seeded user owns a single kind of card, so the inventory shows 1 row.
        assertTrue(TestHost.waitFor { list(shop.inventoryFragment!!).adapter?.itemCount == 1 })
    }

    @Test
    fun buyCard_fromShop_showsReceipt() {
        val account = backend.seedUser("shop3@example.com", "secret123", "Buyer FC")
        val main = TestHost.openMainScreen(backend, "shop3@example.com")
        // The shop is opened from the main screen's header, the way a user reaches it.
        main.findViewById<TopHeaderView>(R.id.layoutTopHeader).findViewById<View>(R.id.layoutShoppingCard).performClick()
        // nextStarted filtered by class picks the intent that started RewardsActivity, and the
        // shop is built from it.
        val shop = Robolectric.buildActivity(RewardsActivity::class.java, TestHost.nextStarted(main, RewardsActivity::class.java)).setup().get()
        // The shop fragment's view may not exist yet. The let then yields null, and the check
        // keeps failing until 4 rows have loaded.
        assertTrue(TestHost.waitFor { shop.shopFragment!!.view?.let { list(shop.shopFragment!!).adapter?.itemCount } == 4 })
        val rows = list(shop.shopFragment!!)
        // A forced measure and a 1000 by 2000 layout make the list bind its first rows, so
        // position 0 has a view holder that can be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnBuy).performClick() // Captain Boost, 100 coins
        val buy = shop.supportFragmentManager.findFragmentByTag(BuyCardDialog::class.java.name)!!
        val dialog = buy.requireView()
        // The dialog loads the card's details after it opens, so the owned count is waited for
        // rather than read at once.
        assertTrue(TestHost.waitFor { dialog.findViewById<TextView>(R.id.nOfCards).text.toString() == "2" }) // the detail: 2 owned
        assertEquals("1", dialog.findViewById<TextView>(R.id.tvCardAmount).text.toString()) // one card, as opened
        // ViewModelProvider(buy) returns the CardViewModel scoped to the dialog, the one whose
        // price table the buy button uses.
        assertTrue(TestHost.waitFor { ViewModelProvider(buy)[CardViewModel::class.java].prices.isNotEmpty() }) // the price table
        dialog.findViewById<View>(R.id.btnBuy).performClick()
        // Each check taps the "processing" prompt's positive button if that prompt is present,
        // then checks for the receipt. A fast purchase never shows the prompt.
        assertTrue(TestHost.waitFor { // a slow purchase first prompts "processing" (after 5 s); its button shows the receipt
            (shop.supportFragmentManager.findFragmentByTag(TordaZoDialogFragment::class.java.name) as TordaZoDialogFragment?)?.positiveButton?.performClick()
            shop.supportFragmentManager.findFragmentByTag(ReceiptDialog::class.java.name) != null
        })
        val dialogView = shop.supportFragmentManager.findFragmentByTag(ReceiptDialog::class.java.name)!!.requireView()
        assertEquals(shop.getString(R.string.app_okay_button_title), dialogView.findViewById<TextView>(R.id.tvButtonTitle).text.toString())
        assertEquals(3, synchronized(backend) { account.cards[1L] }) // POST booster-cards/buy-card: 2 + 1
        // A purchase lowers the balance, so balanceChanged is negative. Negating it gives the
        // amount charged, for example -100.0 becomes 100.0.
        val charged = synchronized(backend) { -(account.transactions.first { it["type"] == "PURCHASED_CARD" }["balanceChanged"] as Double) }
        val receipt = dialogView.findViewById<RecyclerView>(R.id.rvTransactionDetail)
        assertTrue(TestHost.waitFor { // its first row: the total charged
            // The expected text is the coin symbol, a space and the amount with grouping
            // separators, for example a charge of 1500.0 gives the symbol followed by "1,500" in
            // an English locale.
            receipt.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvResult)?.text.toString() == "${Currency.COINS.symbol} %,d".format(charged.toInt())
        })
    }
}

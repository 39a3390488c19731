package io.tordazo.ui.component.cardshop

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J088, J089: the card shop and the card inventory. */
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

    private fun openShop(type: String): RewardsActivity =
        Robolectric.buildActivity(RewardsActivity::class.java, Intent().putExtra(RewardsActivity.shopType, type)).setup().get()

    private fun list(fragment: androidx.fragment.app.Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rvInventory)

    @Test
    fun shop_listsTheCatalogue() {
        backend.seedUser("shop1@example.com", "secret123", "Shop FC")
        TestHost.signIn(backend, "shop1@example.com")
        val shop = openShop("SHOP")
        assertEquals(1, shop.binding.vpCardShop.currentItem)
        assertTrue(TestHost.waitFor { list(shop.shopFragment!!).adapter?.itemCount == 4 })
    }

    @Test
    fun inventory_listsMyCards() {
        backend.seedUser("shop2@example.com", "secret123", "Inventory FC")
        TestHost.signIn(backend, "shop2@example.com")
        val shop = openShop("INVENTORY")
        assertEquals(0, shop.binding.vpCardShop.currentItem)
        assertTrue(TestHost.waitFor { list(shop.inventoryFragment!!).adapter?.itemCount == 1 })
    }
}

/*
 * Shows the shop's booster cards in a two-column grid loaded page by page through CardViewModel,
 * and opens a purchase dialog when a card is tapped. Every request sends the current value of
 * page, and the observed response replaces the adapter's list when page is 1 or appends to it
 * otherwise, so page must be set before each request. Pull-to-refresh sets page back to 1 and the
 * scroll listener raises it by one. The selected currency lives in the fragment and is passed to
 * the adapter with every list update.
 */
package io.tordazo.ui.component.cardshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.databinding.FragmentInventoryBinding
import io.tordazo.mapper.BoosterMapper
import io.tordazo.mvp.ShopListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.booster.cards.BoosterCardWrapper
import io.tordazo.ui.adapter.InventoryAdapter
import io.tordazo.ui.listener.ScrollListener
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.observe

import javax.inject.Inject

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment(), InventoryAdapter.ShopListener, ShopListener {
    private val adapter: InventoryAdapter = InventoryAdapter(this)
    private lateinit var binding: FragmentInventoryBinding

    lateinit var viewModel: CardViewModel
    private lateinit var scrollListener: ScrollListener
    /**
     * Page number of the latest shop request; handleShopCardResponse reads it to decide between
     * replacing and appending cards.
     */
    var page = 1
    private var selectedCurrency: Currency = Currency.COINS
    /**
     * Set by switchShop so that a later onViewCreated keeps the chosen currency instead of
     * resetting it to the default.
     */
    private var currencySwitched = false

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in, and
        // without attaching to a parent.
        binding = FragmentInventoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CardViewModel::class.java]
        // Observation and the refresh listener are set up before the first request below is sent.
        observeViewModel()
        initListener()
        initAdapter(binding.rvInventory, adapter)
        if (!currencySwitched) selectedCurrency = Utils.defaultCurrencyShowInShop()
        // Requests whatever page currently holds; on first creation that is 1, so the response
        // replaces the list.
        viewModel.getCardShop(page)
        ScreenRecordUtils.changeToWireFrameMode()
    }

    private fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The list is cleared and page reset before the request so the response is treated as
            // a fresh first page; resetPage brings the scroll listener's own count back in step.
            adapter.clear()
            page = 1
            viewModel.getCardShop(page)
            // The spinner is hidden right away, not when the response arrives.
            binding.swipeRefreshLayout.isRefreshing = false
            scrollListener.resetPage()
        }
    }

    private fun initAdapter(rvInventory: RecyclerView, adapter: InventoryAdapter) {
        val manager = GridLayoutManager(context, 2)
        rvInventory.layoutManager = manager
        rvInventory.adapter = adapter
        // Paging uses the fragment's page field, not the currentPage argument; each load-more call
        // raises it by one, for example from 1 to 2, so the response is appended.
        scrollListener = object : ScrollListener(manager, 1) {
            override fun onLoadMore(currentPage: Int) {
                page += 1
                viewModel.getCardShop(page)
            }

            override fun onScroll() {}
        }
        rvInventory.addOnScrollListener(scrollListener)
    }

    fun switchShop(currency: Currency) {
        selectedCurrency = currency
        currencySwitched = true
        // Only the adapter's currency changes here; no new request is sent.
        adapter.switchCurrency(currency)
    }

    private fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.shopCardLiveData, ::handleShopCardResponse)
    }

    internal fun handleShopCardResponse(response: Result<BoosterCardWrapper>) {
        when (response) {
            is Result.Success -> {
                // A success with null data leaves the list unchanged.
                response.data?.let {
                    // For example, page 1 replaces the whole list with the mapped cards, while
                    // page 3 adds them after the ones already shown.
                    if (page > 1) {
                        adapter.addMoreCards(
                            cards = BoosterMapper.map(it.cards),
                            type = InventoryAdapter.ListType.SHOP,
                            currency = selectedCurrency
                        )
                    } else {
                        adapter.setCards(
                            cards = BoosterMapper.map(it.cards),
                            type = InventoryAdapter.ListType.SHOP,
                            currency = selectedCurrency
                        )
                    }
                }
            }

            is Result.DataError -> {
                // The error is handled only while the fragment has a context; any other Result
                // type is ignored.
                context?.let { NetworkUtils.handleError(it, response) }
            }
            else -> {}
        }
    }

    /**
     * Tapping a card and tapping its buy button open the same dialog.
     */
    override fun onCardClick(card: BoosterCard, position: Int, currency: Currency) {
        openBuyCardDialog(card, position, currency)
    }

    override fun onBuyClick(card: BoosterCard, position: Int, currency: Currency) {
        openBuyCardDialog(card, position, currency)
    }

    private fun openBuyCardDialog(card: BoosterCard, position: Int, currency: Currency) {
        // The dialog opens only when Utils supplies a fragment manager, no dialog with this tag is
        // already showing, and the app is not in the background; showNow commits at once, so a
        // second quick tap finds the tag and is ignored.
        Utils.currentFragmentManager?.let { fragmentManager ->
            if (fragmentManager.findFragmentByTag(BuyCardDialog::class.java.name) == null) {
                if (!Utils.isAppInBackground()) {
                    // The fragment passes itself as the listener, and the position lets a later
                    // onCardDetailUpdate reach the same row.
                    BuyCardDialog.newInstance(card, position, currency, this)
                        .showNow(fragmentManager, BuyCardDialog::class.java.name)
                }
            }
        }
    }

    override fun onCardDetailUpdate(card: BoosterCard, position: Int) {
        // The row is rebound only when coin price, duration or rarity differ from the card stored
        // at that position; a position with no card is ignored.
        adapter.getCurrentCardAtPosition(position)?.let { oldCard ->
            if (card.priceCoin != oldCard.priceCoin
                || card.duration != oldCard.duration
                || card.rarityType != oldCard.rarityType
            ) {
                adapter.updateCardDetail(card, position)
            }
        }
    }
}

/*
 * Shows the user's own booster cards in a two-column grid and reloads them from CardViewModel.
 * onViewCreated must run first: it creates the view model, subscribes to myCardLiveData for the
 * view's lifetime, and wires the pull-to-refresh and the grid. After that, each onResume and each
 * swipe calls getMyCard, and the result comes back through handleMyCardResponse into the adapter.
 * Tapping a card opens BoosterCardFragment with that card's position, and buy taps do nothing.
 */
package io.tordazo.ui.component.cardshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.enums.BoostFrom
import io.tordazo.mapper.BoosterMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.ui.adapter.InventoryAdapter
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.observe

import javax.inject.Inject

@AndroidEntryPoint
class InventoryFragment : Hilt_InventoryFragment(), InventoryAdapter.ShopListener {

    @Inject
    lateinit var localStorage: LocalStorage
    private lateinit var viewModel: CardViewModel
    /**
     * Built when the fragment is constructed, with the fragment as its ShopListener, so card taps
     * come back to onCardClick and onBuyClick.
     */
    private val adapter = InventoryAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it must be assigned
        // here before onResume calls getMyCard.
        viewModel = ViewModelProvider(this)[CardViewModel::class.java]

        // Subscribing before the first getMyCard in onResume means the first result is not missed.
        observeViewModel()

        initListener()
        initAdapter()
        ScreenRecordUtils.changeToWireFrameMode()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMyCard()
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                viewModel.getMyCard()
                // The spinner is cleared as soon as the request is started, not when the result
                // arrives.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.rvInventory).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvInventory).adapter = adapter
    }

    private fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.myCardLiveData, ::handleMyCardResponse)
    }

    /**
     * A null response, or any Result that is neither Success nor DataError, changes nothing. A
     * Success with null data also leaves the grid as it is. Errors are reported only while the
     * fragment has a context.
     */
    internal fun handleMyCardResponse(response: Result<List<BoosterCardResponse>>?) {
        when (response) {
            is Result.Success ->
                response.data?.let {
                    adapter.setCards(BoosterMapper.map(it), InventoryAdapter.ListType.INVENTORY, currency = Currency.COINS)
                }
            is Result.DataError -> {
                context?.let { NetworkUtils.handleError(it, response) }
            }
            else -> {}
        }
    }

    override fun onCardClick(card: BoosterCard, position: Int, currency: Currency) {
        // The dialog opens only when Utils.currentFragmentManager is set. It gets only the
        // INVENTORY source and the position; the card and the currency are not passed on.
        Utils.currentFragmentManager?.let { fragmentManager ->
            BoosterCardFragment.newInstance(
                BoostFrom.INVENTORY,
                0L,
                null,
                null,
                null,
                null,
                null,
                null,
                position,
            ).show(fragmentManager, BoosterCardFragment::class.java.name)
        }

    }

    override fun onBuyClick(card: BoosterCard, position: Int, currency: Currency) = Unit
}

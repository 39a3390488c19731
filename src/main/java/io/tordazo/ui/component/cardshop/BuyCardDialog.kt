/*
 * Shows a booster card's details in a full-screen dialog, lets the user pick how many to buy (from
 * 1 to 999), shows the total price for that amount and sends the purchase. newInstance fills the
 * card, position, currency and listener fields; onViewCreated then gets the view model, attaches
 * its observers, draws the card, wires the buttons, requests detail and prices and registers a
 * local broadcast receiver. Prices are cached in viewModel.prices: displayCardPrice reads the
 * cache, and on a miss it fetches, and the fetch handler adds to the cache and calls
 * displayCardPrice again. A successful purchase starts task tracking, broadcasts a reload and
 * dismisses, and a TASK_BUY_CARD_PROCESSING broadcast also closes the dialog.
 */
package io.tordazo.ui.component.cardshop

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.cardshop.PurchaseCardRequest
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LayoutType
import io.tordazo.extensions.boldCurrencySymbol
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.mapper.BoosterMapper
import io.tordazo.mvp.ShopListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.booster.cards.CardPrices
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.CardUtils
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.model.HttpErrorType
import io.tordazo.utils.observe

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_buy_card.*

@AndroidEntryPoint
class BuyCardDialog : Hilt_BuyCardDialog() {

    // Filled by Hilt injection; it is read only for mobileAffiliateInfo in the analytics event
    // sent after a successful purchase.
    @Inject
    lateinit var localStorage: LocalStorage
    // Created lazily in registerBroadcastReceiver; if there is no context it stays null, and then
    // both registering and unregistering do nothing.
    private var broadcastManager: LocalBroadcastManager? = null
    // Set by newInstance and replaced by onCardDetailLoaded; every step that needs the card is
    // skipped while this is null.
    private var card: BoosterCard? = null
    // Not used for display; it is handed back unchanged to the listener's onCardDetailUpdate
    // together with the refreshed card.
    private var position: Int = 0
    private lateinit var viewModel: CardViewModel
    // Picks which price field initView shows, the currency sent in price and purchase requests,
    // and how prices are formatted.
    private var currency: Currency = Currency.COINS
    // Held weakly, so the dialog does not keep the listener reachable; if it has been collected,
    // get() returns null and the detail update is dropped.
    private var listener: WeakReference<ShopListener>? = null

    // Any action other than TASK_BUY_CARD_PROCESSING is ignored.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TASK_BUY_CARD_PROCESSING" -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe-call chain leaves the default window animation in place when no dialog window
        // exists yet.
        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogFaceAndScaleAnimation
        return inflater.inflate(R.layout.dialog_buy_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog, so currentAmount, prices and totalPrice are shared by all the
        // handlers below through this one instance.
        viewModel = ViewModelProvider(this).get(CardViewModel::class.java)
        // Observers are attached before getCardDetail issues requests, and initView first draws
        // the card passed to newInstance; it is drawn again once the detail arrives.
        observeViewModel()
        initView()
        initListener()
        getCardDetail()
        registerBroadcastReceiver()
    }

    override fun onDestroy() {
        // Matches the registration made in onViewCreated; the null-safe call covers the case where
        // no manager was obtained.
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    // Requests the full detail and the price for the current amount; both answers come back
    // through the observers, not as return values.
    private fun getCardDetail() {
        card?.let { card ->
            viewModel.getCardDetail(card.id)
            viewModel.getCardPrices(card.id, viewModel.currentAmount, currency)
        }
    }

    private fun registerBroadcastReceiver() {
        if (broadcastManager == null) {
            broadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        }
        val filter = IntentFilter()
        filter.addAction("TASK_BUY_CARD_PROCESSING")
        broadcastManager?.registerReceiver(receiver, filter)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Devices above API level M use the vector background, and all others use the PNG version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            viewMain.setBackgroundResource(R.drawable.bg_buy_card_vector)
        } else {
            viewMain.setBackgroundResource(R.drawable.bg_buy_card_png)
        }
        // initView can run more than once (at start and after each detail load), so it sets every
        // card view again from the current card and attaches a new image click listener.
        card?.let { card ->
            context?.let { context ->
                CardUtils.setCardBackground(
                    card.rarityType,
                    null,
                    ivCardImageTop,
                    layoutCardName,
                    ivTacticsType,
                    ivCardViewBackground,
                    ivCardType,
                    tvCardType,
                    tvNUmberOfCardBuy,
                    ivCardBackground
                )
                CardUtils.setCardBackgroundSize(context, layoutCardImage, CardUtils.CardBackgroundType.BIG)
                // Local flag captured by the click lambda below; it flips on each tap, so
                // successive calls pass false, then true, then false again.
                var isHideCardArtwork: Boolean = false

                // Set formation for lineup.
                val fwPlayers = card.getCardEffect(PlayerType.FORWARD.value)
                val midPlayers = card.getCardEffect(PlayerType.MIDFIELDER.value)
                val defPlayers = card.getCardEffect(PlayerType.DEFENDER.value)
                val keeper = card.getCardEffect(PlayerType.GOAL_KEEPER.value)


                // Each outfield line is laid out with THREE_FOUR_THREE and gets the effect for its
                // own player type; the keeper effect is applied straight to ivGK1.
                CardUtils.setUpFormationUI(FormationType.THREE_FOUR_THREE, layoutFW, context, fwPlayers, LayoutType.FW)
                CardUtils.setUpFormationUI(FormationType.THREE_FOUR_THREE, layoutMID, context, midPlayers, LayoutType.MID)
                CardUtils.setUpFormationUI(FormationType.THREE_FOUR_THREE, layoutDEF, context, defPlayers, LayoutType.DEF)
                CardUtils.setBackgroundEffect(ivGK1, keeper)

                // With an empty URL no load is started and ivCardImage keeps its current content.
                if (card.imageUrl.isNotEmpty()) {
                    ivCardImage.loadUrl(card.imageUrl, R.drawable.bg_card_placeholder)
                }

                Utils.setImageWithAnimationInFirstTime(ivCardImage, btnTapHint)

                layoutCardImage.setOnClickListener {
                    btnTapHint.visibility = View.GONE
                    ivCardImage.apply {
                        Utils.setImageWithAnimation(this, isHideCardArtwork)
                        isHideCardArtwork = !isHideCardArtwork
                    }
                }

                cardTitle.text = card.name
                if (card.cardsAmount > 0) {
                    layoutCardNumber.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the layout space when the user owns no
                    // copies.
                    layoutCardNumber.visibility = View.INVISIBLE
                }
                // The count is always written, even when its container is hidden.
                nOfCards.text = "${card.cardsAmount}"

                ivPositive.setImageResource(R.drawable.ic_positive_effect)
                ivNegative.setImageResource(R.drawable.ic_negative_effect)
                // For example, a duration of 5 gives "5 " followed by the short minute string.
                tvCardDuration.text = "${card.duration} ${context.getString(R.string.app_minute_short_title)}"
                tvPositiveEffect.setText(
                    StringUtils.boldForEffect(
                        context,
                        card.positiveEffect,
                        R.color.card_positive
                    ),
                    TextView.BufferType.SPANNABLE
                )
                tvNegativeEffect.setText(
                    StringUtils.boldForEffect(
                        context,
                        card.negativeEffect,
                        R.color.card_negative
                    ),
                    TextView.BufferType.SPANNABLE
                )
                // Shows the single-card price (priceCoin for coins, priceInr otherwise);
                // displayCardPrice later replaces it with the total for the chosen amount.
                tvPrice.text = "${currency.symbol} ${if (currency == Currency.COINS) card.priceCoin.displayCurrency() else card.priceInr.displayCurrency(false)}"
                tvPrice.boldCurrencySymbol()
            }
        }
    }

    // tvSubmit lowers the amount and tvPlus raises it; btnBuy uses setOnSingleClickListener rather
    // than a plain click listener.
    private fun initListener() {
        backButton.setOnClickListener {
            dismiss()
        }
        tvSubmit.setOnClickListener {
            handleCardAmount(Action.SUBMIT)
        }
        tvPlus.setOnClickListener {
            handleCardAmount(Action.ADD)
        }
        btnBuy.setOnSingleClickListener {
            buyCard()
        }
    }

    /**
     * Buy a card.
     */
    private fun buyCard() {
        // With no card nothing happens. The loader is shown and the back button hidden until a
        // response arrives; only the not-enough-money error brings them back. totalPrice is the
        // value last set by displayCardPrice.
        card?.let { card ->
            pbLoading.makeVisible()
            backButton.makeGone()
            viewModel.buyCard(
                PurchaseCardRequest(
                    viewModel.currentAmount,
                    card.id.toInt(),
                    viewModel.totalPrice,
                    currency,
                    countryCode = DataManager.getCountryCode()
                )
            )
        }
    }

    /**
     * Handle amount of card to buy.
     */
    private fun handleCardAmount(action: Action) {
        // SUBMIT lowers the amount but never below 1, and any other action raises it but never
        // above 999; for example, SUBMIT at 1 leaves 1 and ADD at 999 leaves 999.
        when (action) {
            Action.SUBMIT -> {
                if (viewModel.currentAmount > 1) {
                    viewModel.currentAmount -= 1
                }
            }
            else -> {
                if (viewModel.currentAmount < 999) {
                    viewModel.currentAmount += 1
                }
            }
        }
        // The label is written before the tint check, which parses it back, so the check sees the
        // same value as currentAmount.
        tvCardAmount.text = viewModel.currentAmount.toString()
        displayCardPrice()

        // At amount 1 tvSubmit gets a different tint from the one used at other amounts; tvPlus
        // gets the same tint in both branches.
        if (tvCardAmount.text.toString().toInt() == 1) {
            tvSubmit.setBackgroundTint(Color.parseColor("#494F52"))
            tvPlus.setBackgroundTint(Color.parseColor("#9A9DA0"))
        } else {
            tvSubmit.setBackgroundTint(Color.parseColor("#9A9DA0"))
            tvPlus.setBackgroundTint(Color.parseColor("#9A9DA0"))
        }
    }

    /**
     * Show card buy price of an amount.
     */
    private fun displayCardPrice() {
        // find returns the first cached entry for the amount, so the first price stored for an
        // amount is the one used. For example, at amount 3 with nothing cached, prices are
        // requested, and handleCardPricesResponse appends them and calls back here to show the
        // total.
        val price = viewModel.prices.find { it.amount == viewModel.currentAmount }
        if (price != null) {
            viewModel.totalPrice = price.price
            // The flag passed to displayCurrency is true only for INR.
            tvPrice.text = "${currency.symbol} ${price.price.displayCurrency(currency == Currency.INR)}"
            tvPrice.boldCurrencySymbol()
        } else {
            card?.let { card ->
                viewModel.getCardPrices(card.id, viewModel.currentAmount, currency)
            }
        }
    }

    private fun observeViewModel() {
        // Each LiveData is bound to its handler; any Result that is neither Success nor DataError
        // is ignored by all three handlers.
        observe(viewModel.cardDetailLiveData, ::handleCardDetailResponse)
        observe(viewModel.cardPricesLiveData, ::handleCardPricesResponse)
        observe(viewModel.buyCardLiveData, ::handleBuyCardResponse)
    }

    private fun handleCardDetailResponse(response: Result<BoosterCardResponse>) {
        if (response is Result.Success) {
            // A Success with null data does nothing; otherwise the network model is mapped to a
            // BoosterCard before the card is replaced.
            response.data?.let { it ->
                val detail = BoosterMapper.map(it)
                onCardDetailLoaded(detail)
            }
        } else if (response is Result.DataError) {
            context?.let { context ->
                NetworkUtils.handleError(context, response)
            }
        }
    }

    private fun handleCardPricesResponse(response: Result<CardPrices>) {
        if (response is Result.Success) {
            response.data?.let { it ->
                viewModel.prices.addAll(it.prices)
                displayCardPrice()
            }
        } else if (response is Result.DataError) {
            context?.let { context ->
                NetworkUtils.handleError(context, response)
            }
        }
    }

    private fun handleBuyCardResponse(response: Result<PurchaseCardResponse>) {
        // Errors are shown only when there is both a context and a current fragment manager;
        // otherwise the failure passes silently and the loader stays visible.
        if (response is Result.Success) {
            response.data?.let { onCardBuySuccess(it) }
        } else if (response is Result.DataError) {
            context?.let { context ->
                val fragmentManager = Utils.currentFragmentManager
                if (fragmentManager != null) {
                    when (response.errorCode) {
                        HttpErrorType.balance_not_enough_money -> {
                            pbLoading.makeGone()
                            backButton.makeVisible()
                            GeneralMessageDialogs.handleNotEnoughMoneyError(
                                fragmentManager,
                                context,
                                currency
                            )
                        }
                        // OK reloads the card detail, which goes through onCardDetailLoaded and
                        // draws the card again, then closes the popup; with no card the popup
                        // stays open.
                        HttpErrorType.shop_buy_card_price_changed -> {
                            TordaZoDialogFragment.create(fragmentManager).also {
                                it.title.setText(R.string.app_popup_buy_card_price_changed_title)
                                it.description.setText(R.string.app_popup_buy_card_price_changed_content)
                                it.positiveButton.setText(R.string.app_okay_button_title)
                                it.positiveButton.setOnClickListener { _ ->
                                    card?.let { card ->
                                        viewModel.getCardDetail(card.id)
                                        it.dismiss()
                                    }
                                }
                                it.exitButton.setOnClickListener { _ ->
                                    it.dismiss()
                                }
                            }
                        }
                        else -> {
                            NetworkUtils.handleError(context, response)
                        }
                    }
                }
            }
        }
    }

    /**
     * On card buy successfully.
     */
    private fun onCardBuySuccess(response: PurchaseCardResponse) {
        // Task tracking starts only for a nonzero taskId with a context: the task is saved, and
        // the current activity is asked to check its status as a buyCard task and to handle the
        // processing state.
        if (response.taskId != 0L && context != null) {
            viewModel.saveTaskObject(response.taskId, "COINS")
            TordaZoBaseActivity.currentContext?.checkTaskStatus(listOf(response.taskId), ProcessingTaskType.buyCard)
            TordaZoBaseActivity.currentContext?.handleBuyCardProcessing()
        }

        // Track the purchase.
        card?.let { card ->
            context?.let { context ->
                AnalyticsManager.shared.sendPurchasedItemEvent(
                    context,
                    response,
                    if (currency == Currency.COINS) card.priceCoin.toDouble() else card.priceInr,
                    viewModel.totalPrice,
                    card.name,
                    tvCardAmount.text.toString().toInt(),
                    currency,
                    localStorage.mobileAffiliateInfo
                )
            }
        }

        // Ask for cards and balance to be reloaded.
        context?.let {
            // Other screens listening for RELOAD_CARD_AND_BALANCE on the local broadcast manager
            // refresh their cards and balance.
            val broadcastIntent = Intent("RELOAD_CARD_AND_BALANCE")
            LocalBroadcastManager.getInstance(it).sendBroadcast(broadcastIntent)
        }
        // Dismissal happens after every success, whether or not a task was started.
        dismiss()
    }

    /**
     * On card detail loaded successfully.
     */
    private fun onCardDetailLoaded(detail: BoosterCard) {
        // The card is replaced first, so the listener and initView both see the new detail.
        card = detail
        listener?.get()?.onCardDetailUpdate(detail, position)
        initView()
    }

    enum class Action {
        ADD, SUBMIT
    }

    companion object {
        /**
         * The arguments are stored straight into instance fields rather than an arguments Bundle,
         * so they exist only on this instance.
         */
        fun newInstance(
            card: BoosterCard,
            position: Int,
            currency: Currency,
            listener: ShopListener
        ): BuyCardDialog {
            val dialog = BuyCardDialog()
            dialog.card = card
            dialog.position = position
            dialog.currency = currency
            dialog.listener = WeakReference(listener)
            return dialog
        }
    }
}

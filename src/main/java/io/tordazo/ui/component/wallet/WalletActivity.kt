/*
 * Runs the coin top-up screen, which shows the cached balance, a grid of coin packages read from
 * Play Billing after a watch-ad entry, and a premium subscription banner. onCreate wires the
 * views, the local broadcast receiver, the billing client and the view-model observers, then
 * initData starts three requests. The purchase-package response supplies a subscription product id
 * to getPurchaseItemsDetail, which connects billing, fills the grid and prices the banner. The
 * adapter reports selections through WalletListener into purchaseItem, and the top-up button
 * either launches the billing flow or runs the rewarded-ad path. That path shares admobId,
 * adTransactionId, rewardAmount and isWatchAdClick between the reward response, the asynchronous
 * ad load and the ad display.
 */
package io.tordazo.ui.component.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.billing.BillingProduct
import io.tordazo.data.billing.PackageItem
import io.tordazo.data.billing.PackageType
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.data.dto.wallet.WalletsResponse
import io.tordazo.databinding.ActivityWalletBinding
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.highlightCoin
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.manager.RewardAdManager
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.admob.AdMobReward
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.ui.adapter.PackageAdapter
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.ui.custom.RectangleBorderEffectsView
import io.tordazo.ui.listener.WalletListener
import io.tordazo.utils.BillingManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.StringUtils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.observe
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class WalletActivity: Hilt_WalletActivity(), WalletListener {
    /**
     * Exposes the wallet, reward-config and package LiveData streams that observeViewModel routes
     * to handlers; initData starts the requests, and getAdmobReward is called again after ads.
     */
    internal val viewModel: WalletViewModel by viewModels()
    private lateinit var binding: ActivityWalletBinding
    private var broadcastManager: LocalBroadcastManager? = null
    private var adapter: PackageAdapter? = null
    /**
     * Currently chosen package, set by onPackageSelected or by the default pick at index 1 after
     * products load; an empty productId sends processPurchases down the ad path.
     */
    private var purchaseItem: PackageItem? = null
    /**
     * Created in initBillingClient and nulled in onDestroy; every later use goes through `?.`, so
     * calls made after destroy do nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * Filled from the first reward-config entry; showRewardAd proceeds only when both ids are
     * non-null, and both are cleared after a successful reward.
     */
    private var admobId: String? = null
    private var adTransactionId: Long? = null
    /**
     * Remembers that the user asked for an ad before one was ready, so the load callback shows it
     * on arrival; it is cleared once the ad is shown or the load fails.
     */
    private var isWatchAdClick = false

    /**
     * Coin amount from the reward config, handed to checkTaskStatus after a rewarded ad.
     */
    private var rewardAmount = 0

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Reacts to the two local actions registered in registerBroadcastReceiver; the balance refresh
     * redraws from the coins cached in DataManager, not from a new request.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TASK_POLL_COMPLETE" -> {

                }
                "REFRESH_USER_BALANCE_VIEW" -> {
                    binding.tvBalance.text = "${Currency.COINS.symbol} ${DataManager.balanceCards.coins.displayCurrency()}"
                    binding.tvBalance.highlightCoin()
                }
            }
        }
    }

    /**
     * The binding must exist before the receiver can touch it, and the billing client must exist
     * before initData, because premium users query products right away; observers are attached
     * before initData starts requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerBroadcastReceiver()
        initBillingClient()

        observeViewModel()
        initView()
        setupBorderEffect()
        initAdapter()
        initListener()
        initData()
    }

    /**
     * Unregisters the receiver and ends the billing connection; nulling the client turns the
     * `billingClient?` calls in pending callbacks into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastManager?.unregisterReceiver(receiver)
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Shows the cached balance at once, before the wallet response replaces it; the subscription
     * header is bolded through a spannable in the coins colour.
     */
    private fun initView() {
        binding.toolbar.toolbarTitle.text = getString(R.string.app_topup_coins_screen_title)
        binding.tvBalance.text = "${Currency.COINS.symbol} ${DataManager.balanceCards.coins.displayCurrency()}"
        binding.tvBalance.highlightCoin()

        binding.tvPremiumTitle.setText(
            StringUtils.boldForEffect(this, getString(R.string.app_topup_subscription_header_title), R.color.coins),
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * Premium users skip the package request and query coin products without a subscription id,
     * which keeps the banner hidden; for others the package handler calls getPurchaseItemsDetail.
     */
    private fun initData() {
        viewModel.getAdmobReward()
        viewModel.getUserWallet()
        if (!DataManager.isPremiumUser()) {
            viewModel.getPurchasePackage()
        } else {
            getPurchaseItemsDetail()
        }
    }

    /**
     * Applies to non-premium users only: it takes the vector path named "path" from the banner
     * drawable and builds a gradient border that runs along layoutPremium, using six colours at
     * six matching stops. It runs again after products load.
     */
    private fun setupBorderEffect() {
        if (!DataManager.isPremiumUser()) {
            binding.layoutBorderEffect.apply {
                pathView.apply {
                    setVectorDrawable(R.drawable.vector_premium_banner)
                    val paths = findRichPathByName("path")
                    if (paths != null) {
                        RectangleBorderEffectsView().apply {
                            this.setCustomPath(
                                paths as Path,
                                binding.layoutPremium,
                                intArrayOf(
                                    Color.parseColor("#00000000"),  // 0% - In (transparent)
                                    Color.parseColor("#4C000000"),  // 13% - Semi-transparent
                                    Color.parseColor("#CC000000"),  // 35% - Nearly opaque
                                    Color.parseColor("#CC000000"),  // 66% - Nearly opaque
                                    Color.parseColor("#4C000000"),  // 83% - Semi-transparent
                                    Color.parseColor("#00000000")   // 100% - Out (transparent)
                                ),
                                floatArrayOf(0.0f, 0.13f, 0.35f, 0.66f, 0.83f, 1.0f)
                            )
                            // ivEffects shows the border and is also the click target that opens
                            // the subscription view.
                            binding.layoutBorderEffect.ivEffects.setImageDrawable(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Three-column grid; the activity is passed to the adapter as its WalletListener inside a
     * WeakReference, so the adapter does not hold it strongly.
     */
    private fun initAdapter() {
        binding.rvTopup.layoutManager = GridLayoutManager(this, 3)
        adapter = PackageAdapter(WeakReference(this))
        binding.rvTopup.adapter = adapter
    }

    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // The result depends on purchaseItem: a package with a product id opens billing, and
        // anything else shows the rewarded ad.
        binding.btnTopUp.setOnSingleClickListener {
            processPurchases()
        }

        // Opens the subscription view with the current billing client.
        binding.layoutBorderEffect.ivEffects.setOnSingleClickListener {
            ScreenUtils.showSubscriptionView(billingClient)
        }
    }

    /**
     * Ends any earlier connection before it is replaced; the lambda hides the premium layout when
     * BillingManager invokes it.
     */
    private fun initBillingClient() {
        billingClient?.endConnection()
        billingClient = BillingManager.shared.initBillingClient(this@WalletActivity) {
            binding.layoutPremium.makeGone()
        }
    }

    /**
     * A null subscriptionId hides the banner and skips the price query. After a successful
     * connection it queries the six coin products, builds the grid and updates it on the UI
     * thread, then, if an id was given, prices the subscription.
     */
    private fun getPurchaseItemsDetail(subscriptionId: String? = null) {
        if (subscriptionId == null) {
            binding.layoutPremium.makeGone()
        }

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    // step 1: get package purchase items
                    val arrayProductIdItems = arrayListOf(
                        BillingProduct.COIN_5000.productId,
                        BillingProduct.COIN_10000.productId,
                        BillingProduct.COIN_20000.productId,
                        BillingProduct.COIN_50000.productId,
                        BillingProduct.COIN_100000.productId,
                        BillingProduct.COIN_500000.productId,
                    )

                    val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()

                    arrayProductIdItems.forEach { item ->
                        productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(item)
                                .setProductType(BillingClient.ProductType.INAPP) // product type
                                .build()
                        )
                    }

                    val queryProductParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

                    billingClient?.queryProductDetailsAsync(queryProductParams) { billingResult, productDetailsList ->
                        val packages = arrayListOf<PackageItem>()
                        // The ad entry is always added first, with value 50 and an empty
                        // productId. The empty id is what later routes a selection to the ad flow,
                        // and the value 50 sets its place in the sort.
                        packages.add(
                            PackageItem(
                                type = PackageType.ADMOB,
                                value = 50,
                                productId = "",
                                productDetails = null,
                                price = getString(R.string.app_watch_ad_title)
                            )
                        )

                        // Each returned product becomes a purchasable entry; its coin value comes
                        // from BillingManager and its price from the one-time offer.
                        for (productDetails in productDetailsList) {
                            packages.add(
                                PackageItem(
                                    type = PackageType.PURCHASE_ITEM,
                                    value = BillingManager.shared.getValueFromProductId(productDetails.productId),
                                    productId = productDetails.productId,
                                    productDetails = productDetails,
                                    price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                                )
                            )
                        }

                        // An ascending sort by value, so the ad entry's place depends on the
                        // values BillingManager returns, and that decides which entry sits at
                        // index 1.
                        if (packages.size > 1)
                            packages.sortBy { it.value }

                        // The adapter and the views are updated inside runOnUiThread, and the list
                        // is scrolled back to the top.
                        runOnUiThread {
                            adapter?.setItem(packages)

                            binding.rvTopup.scrollToPosition(0)
                            binding.rvTopup.requestLayout()

                            if (packages.isNotEmpty()) {
                                // Preselects index 1 and stores it in purchaseItem, so the button
                                // works without a tap. For example, the ad entry plus six products
                                // gives seven entries, and the second one after sorting becomes
                                // the default.
                                if (packages.size > 1 && (adapter?.itemCount ?: 0) > 1) { // Select second package
                                    adapter?.setSelectedIndex(1)
                                    purchaseItem = packages[1] // assign selected package for purchase
                                }

                                // The banner becomes visible again for non-premium users, and its
                                // border effect is rebuilt.
                                if (!DataManager.isPremiumUser()) {
                                    binding.layoutPremium.makeVisible()
                                    setupBorderEffect()
                                }
                            } else {
                                showToast(R.string.app_wallet_purchase_not_authorized_title)
                            }
                        }
                    }

                    // step 2: Get subscription
                    subscriptionId?.let {
                        val subscriptionList = arrayListOf<QueryProductDetailsParams.Product>()
                        subscriptionList.add(
                            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("subs").build()
                        )

                        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(subscriptionList).build()

                        billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
                            val monthlyFormattedPrice = (productDetailsList.firstOrNull()?.subscriptionOfferDetails)
                                ?.get(0)?.pricingPhases
                                ?.pricingPhaseList?.get(0)?.formattedPrice

                            // Builds the banner text as the "from" label, the price, a slash and
                            // the month label.
                            binding.tvPremiumPrice.text = "${getString(R.string.app_subscription_from_title)} $monthlyFormattedPrice / ${getString(R.string.app_month_title)}"
                        }
                    }
                } else {
                    // When setup fails, the banner is hidden and the grid is not filled.
                    binding.layoutPremium.makeGone()
                }
            }

            // A disconnect is only logged; nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                Logger.e("=====> ${javaClass.name} onBillingServiceDisconnected")
            }
        })
    }

    /**
     * A selection with a non-empty productId launches billing for its productDetails. An empty id,
     * or no selection at all, shows the loader and goes to the ad path.
     */
    private fun processPurchases() {
        if ((purchaseItem?.productId ?: "").isNotEmpty()) {
            // purchases
            purchaseItem?.productDetails?.let { productDetails ->
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                )

                // The flow carries only the one selected product.
                val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()


                billingClient?.launchBillingFlow(getActivity(), billingFlowParams)
            }

        } else {
            // The loader stays up until an ad is shown, the ad load fails, or a new reward config
            // is requested.
            binding.layoutLoading.progressContainer.makeVisible()
            handleAdRewardClick() // check ad to load/show
        }
    }

    /**
     * There are three cases. A pre-loaded ad is shown at once. While an ad is loading, the flag is
     * set so the load callback shows it. Otherwise the flag is set, the loader is hidden and a new
     * reward config is requested, whose handler loads the ad.
     */
    private fun handleAdRewardClick() {
        if (RewardAdManager.shared.isAdAvailable()) {
            showRewardAd() // ad already pre-loaded
        } else {
            if (RewardAdManager.shared.isLoadingAd) {
                // waiting for ad pre-loaded
                isWatchAdClick = true
            } else {
                // get and pre-load ad after click
                isWatchAdClick = true
                binding.layoutLoading.progressContainer.makeGone()
                viewModel.getAdmobReward()
            }
        }
    }
    /**
     * Clears any earlier ad before loading. On success the ad is shown only if the user is
     * waiting; a load started as a pre-load just stays cached. A failure while waiting clears the
     * flag and hides the loader.
     */
    private fun loadRewardAd(admobId: String, adTransactionId: String) {
        RewardAdManager.shared.resetRewardAd()

        RewardAdManager.shared.loadRewardAd(localStorage, getActivity(), admobId, adTransactionId) {
            if (it) {
                if (isWatchAdClick) {
                    showRewardAd()
                }
            } else if (isWatchAdClick) {
                isWatchAdClick = false
                binding.layoutLoading.progressContainer.makeGone()
            }
        }
    }

    /**
     * Does nothing until both ids are set. On success the transaction id string is recorded as a
     * reward task in DataManager.taskProcessing, and processing and status polling are handed to
     * the current base activity with rewardAmount.
     */
    private fun showRewardAd() {
        if (admobId != null && adTransactionId != null) {
            isWatchAdClick = false
            binding.layoutLoading.progressContainer.makeGone()
            RewardAdManager.shared.showRewardAdIfAvailable(localStorage, this, admobId ?: "", adTransactionId.toString()) {
                if (it) { // success
                    // item is the Long transaction id, passed as a one-element list for polling.
                    adTransactionId?.let { item ->
                        DataManager.taskProcessing[adTransactionId.toString()] = ProcessingTaskType.reward

                        TordaZoBaseActivity.currentContext?.handleRewardProcessing(adTransactionId.toString())
                        TordaZoBaseActivity.currentContext?.checkTaskStatus(listOf(item), ProcessingTaskType.reward, rewardAmount)

                        // Clearing the ids stops this transaction from being shown again; the next
                        // request brings new ids and pre-loads the next ad.
                        admobId = null
                        adTransactionId = null

                        // get new ads for next click
                        viewModel.getAdmobReward()
                    }
                } else {
                    showToast(R.string.app_error_general_content)
                }
            }
        }
    }

    /**
     * The manager is created only once, and the actions match the branches in the receiver.
     */
    private fun registerBroadcastReceiver() {
        if (broadcastManager == null)
            broadcastManager = LocalBroadcastManager.getInstance(this)

        val intentFilter = IntentFilter().apply {
            addAction("TASK_POLL_COMPLETE")
            addAction("REFRESH_USER_BALANCE_VIEW")
        }

        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    private fun observeViewModel() {
        observe(viewModel.walletLiveData, ::handleWalletResponse)
        observe(viewModel.admobRewardLiveData, ::handleAdmobRewardResponse)
        observe(viewModel.packageLiveData, ::handlePurchasePackageInfo)
    }

    /**
     * Caches the main coin balance and the inr value in DataManager. While a balance is being
     * reserved it shows the updating label; otherwise it displays the total balance and sends it
     * to analytics.
     */
    private fun handleWalletResponse(result: Result<WalletsResponse>) {
        when (result) {
            is Result.Success -> {
                result.data?.let { wallet ->
                    DataManager.balanceCards.coins = wallet.coin.mainBalance.toLong()
                    DataManager.balanceCards.inr = wallet.inr

                    if (DataManager.isReservingBalance) {
                        binding.tvBalance.text = "${Currency.COINS.symbol} ${getString(R.string.app_updating_status_title)}"
                    } else {
                        AnalyticsManager.shared.sendUserWalletProperties(this, wallet.coin.totalBalance.toLong(), 0)
                        binding.tvBalance.text = "${Currency.COINS.symbol} ${wallet.coin.totalBalance.toLong().displayCurrency()}"
                    }

                    binding.tvBalance.highlightCoin()
                }
            }
            is Result.DataError -> NetworkUtils.handleError(this, result)
            else -> {}
        }
    }

    /**
     * Only the first reward entry is used. Its ids are stored and the ad is loaded straight away,
     * so that a later tap can show it without waiting.
     */
    private fun handleAdmobRewardResponse(result: Result<List<AdMobReward>>) {
        when (result) {
            is Result.Success -> {
                result.data.let { rewards ->
                    if (rewards?.isNotEmpty() == true) {
                        val admobKey = rewards.first().adUnit
                        val adTransaction = rewards.first().adTransactionId

                        admobId = admobKey
                        adTransactionId = adTransaction
                        rewardAmount = rewards.first().coinsAmount

                        Logger.d("==========> adTransactionId: $adTransactionId")

                        loadRewardAd(admobKey, adTransaction.toString())
                    }
                }
            }
            is Result.DataError -> NetworkUtils.handleError(this, result)
            else -> {}
        }
    }

    /**
     * Sorts a copy of the packages by coinsAmount and uses the productId of the smallest as the
     * subscription id. For example, amounts of 300 and 100 pick the 100 package. An empty list or
     * an error still loads the coin products, with no subscription id.
     */
    private fun handlePurchasePackageInfo(result: Result<List<PurchasePackage>>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    if (it.isNotEmpty()) {
                        val packages = arrayListOf<PurchasePackage>().apply { addAll(it) }
                        if (packages.size > 1)
                            packages.sortBy { pack -> pack.coinsAmount }

                        packages.firstOrNull()?.let { pack ->
                            getPurchaseItemsDetail(pack.productId)
                        }
                    } else {
                        getPurchaseItemsDetail()
                    }
                }
            }
            is Result.DataError -> {
                NetworkUtils.handleError(this, result)
                getPurchaseItemsDetail()
            }
            else -> {}
        }
    }

    /**
     * Adapter callback: stores the selection and sets the button label to the watch-ad or the
     * top-up title to match its type.
     */
    override fun onPackageSelected(packageItem: PackageItem) {
        purchaseItem = packageItem

        if (packageItem.type == PackageType.ADMOB) {
            binding.btnTopUp.text = getString(R.string.app_watch_ad_title)
        } else {
            binding.btnTopUp.text = getString(R.string.app_topup_title)
        }
    }
}

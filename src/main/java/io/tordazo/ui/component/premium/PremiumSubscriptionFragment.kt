/*
 * Shows the premium upgrade screen as a non-cancelable dialog: a looping video, a fixed list of
 * benefit texts and a carousel of purchasable packages. When the view is created it wires
 * observers, the local broadcast receiver, views, adapters and the billing client, then asks the
 * view model for packages. Package results fill the carousel and start a billing connection that
 * queries store prices in two groups, subscriptions and in-app items, caching them in
 * purchaseItemsInfo and pushing them to the adapter. Selecting a package looks up that cache to
 * set purchaseItem and the button text, and the upgrade button launches the billing flow for it. A
 * billing client passed into newInstance marks the screen as opened from the wallet, and then its
 * connection is not ended on destroy.
 */
package io.tordazo.ui.component.premium

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.yarolegovich.discretescrollview.DiscreteScrollView
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.Result
import io.tordazo.data.billing.PackageItem
import io.tordazo.data.billing.PackageType
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.FragmentUpgradePremiumBinding
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseType
import io.tordazo.utils.BillingManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Logger
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.observe
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the package adapter's selection listener and as the carousel's scroll-state listener,
 * whose onScrollEnd reports the settled position back to the adapter.
 */
@AndroidEntryPoint
class PremiumSubscriptionFragment : Hilt_PremiumSubscriptionFragment(),
    PremiumPackageAdapter.PremiumPackageListener,
    DiscreteScrollView.ScrollStateChangeListener<PremiumPackageAdapter.ItemHolder> {

    /**
     * Assigned in onCreateView; onResume and onPause use it to control the video, so it must be
     * set before either runs.
     */
    private lateinit var binding: FragmentUpgradePremiumBinding
    private var packageAdapter: PremiumPackageAdapter? = null
    private var featureAdapter: PremiumFeatureAdapter? = null
    /**
     * Stays null until onPackageSelected finds a cached item with a price; upgrade returns without
     * doing anything while it is null.
     */
    private var purchaseItem: PackageItem? = null
    /**
     * Either handed in through newInstance or created in initBillingClient; all queries and the
     * purchase flow go through it.
     */
    private var billingClient: BillingClient? = null
    /**
     * Run only by the Later button, just before dismiss; defaults to a no-op.
     */
    private var callback: () -> Unit = {}
    private lateinit var viewModel: PremiumSubscriptionViewmodel
    private var broadcastManager: LocalBroadcastManager? = null
    /**
     * True when a client was supplied from outside; onDestroy then leaves that client's connection
     * open.
     */
    private var isFromWallet: Boolean = false
    /**
     * Cache of products whose store prices have been resolved, appended by both query callbacks
     * and searched by productId in onPackageSelected; it is never cleared here, so repeated
     * package results append again and find returns the first match.
     */
    private val purchaseItemsInfo = ArrayList<PackageItem>()

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe-call chain skips the animation when the fragment has no dialog.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        // Back presses and outside touches do not close the screen; it closes only through the
        // Later button or one of the broadcasts handled by the receiver.
        isCancelable = false
        binding = FragmentUpgradePremiumBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it lives as long as this screen.
        viewModel = ViewModelProvider(this)[PremiumSubscriptionViewmodel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before the package request is made below.
        observeViewModel()

        registerBroadcastReceiver()
        initView()
        initListener()
        initAdapter()
        initPremiumData()
        // Must run before the package result arrives, because getPackageDetail does nothing when
        // billingClient is null and the carousel would then show no prices.
        initBillingClient()
        // The result comes back through packageLiveData to handlePurchasePackageInfo.
        viewModel.getPurchasePackage()

    }

    override fun onDestroy() {

        super.onDestroy()
        // Paired with the registration done in onViewCreated.
        broadcastManager?.unregisterReceiver(receiver)

        // A client supplied from outside is not disconnected here; only one created by this screen
        // is.
        if (!isFromWallet) {
            billingClient?.endConnection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the video that onPause stopped; on first display playVideo has already been
        // called once from initView.
        playVideo()
    }

    override fun onPause() {
        super.onPause()
        // Stops the video while the screen is not in the foreground.
        binding.videoView.stopPlayback()
    }

    companion object {

        /**
         * Sets the fields directly on the new instance; passing a non-null client makes
         * initBillingClient reuse it and set isFromWallet.
         */
        fun newInstance(billingClient: BillingClient?, callback: () -> Unit = {}): PremiumSubscriptionFragment {
            return PremiumSubscriptionFragment().apply {
                this.billingClient = billingClient
                this.callback = callback
            }
        }
    }

    private fun registerBroadcastReceiver() {
        if (broadcastManager == null) {
            // Obtained once; if there is no context it stays null and registration is skipped.
            broadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        }
        val intentFilter = IntentFilter()
        // These action names must match the ones checked in the receiver, where each of them
        // dismisses the screen.
        intentFilter.addAction("BACK")
        intentFilter.addAction("CLOSE_RECEIPT_DIALOG")
        intentFilter.addAction("TASK_SUBSCRIPTION_POLL_COMPLETE")
        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    private fun initView() {
        ScreenRecordUtils.changeToWireFrameMode()
        val uri: Uri = Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.onboarding_video) //do not add any extension

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing 0 means no audio focus is requested, so the muted onboarding video does not
            // take focus from other audio; the call exists only from API 26.
            binding.videoView.setAudioFocusRequest(0)
        }

        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()

        playVideo()
    }

    private fun playVideo() {
        binding.videoView.start()
        // Restarting on completion makes the video loop.
        binding.videoView.setOnCompletionListener {
            it.start()
        }
    }

    private fun initListener() {
        binding.btnLater.setOnClickListener {
            // The caller's callback runs before the dialog is dismissed.
            callback.invoke()
            dismiss()
        }

        binding.btnUpgrade.setOnSingleClickListener {
            upgrade()
        }
    }

    private fun initAdapter() {

        // Premium Feature Adapter
        featureAdapter = PremiumFeatureAdapter()
        binding.rvPremiumFeature.adapter = featureAdapter

        // Premium Package Adapter
        packageAdapter = PremiumPackageAdapter(WeakReference(this))
        binding.rvPremiumPackage.adapter = packageAdapter

        // Without this listener onScrollEnd is never called and the adapter is not told the
        // settled position.
        binding.rvPremiumPackage.addScrollStateChangeListener(this)
    }

    private fun observeViewModel() {
        observe(this, viewModel.packageLiveData) { result ->
            handlePurchasePackageInfo(result)
        }
    }

    private fun handlePurchasePackageInfo(result: Result<List<PurchasePackage>>) {
        when(result) {
            is Result.Success -> {
                val purchaseInfo = result.data
                // A null or empty list leaves the carousel empty and starts no billing query.
                if (!purchaseInfo.isNullOrEmpty()) {

                    // Items appear at once; their prices are filled in later by the asynchronous
                    // queries in getPackageDetail.
                    packageAdapter?.setItems(purchaseInfo)

                    getPackageDetail(purchaseInfo)

                    // Waits 500 ms after setItems, then moves to the second package when there are
                    // at least two; the coroutine is tied to the lifecycle scope and is cancelled
                    // with it.
                    lifecycleScope.launch {
                        delay(500)
                        val itemCount = packageAdapter?.itemCount ?: 0
                        if (itemCount > 1) {
                            binding.rvPremiumPackage.smoothScrollToPosition(1)
                        }
                    }
                }
            }
            is Result.DataError -> {
                // Errors are handed to the shared network error handler; loading and other states
                // are ignored.
                context?.let { NetworkUtils.handleError(it, result) }
            }
            else -> {}
        }
    }

    private fun initPremiumData() {
        // Seven entries: the first is the screen title string, followed by six benefit strings.
        val premiumFeatures: ArrayList<String> = arrayListOf()
        premiumFeatures.add(getString(R.string.app_subscription_screen_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit1_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit2_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit3_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit4_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit5_title))
        premiumFeatures.add(getString(R.string.app_subscription_benefit6_title))
        featureAdapter?.setItems(premiumFeatures)
    }

    private fun initBillingClient() {
        context?.let {
            // With no supplied client one is created through BillingManager, which is given the
            // progress container.
            if (billingClient == null) {
                isFromWallet = false
                billingClient =
                    BillingManager.shared.initBillingClient(it, binding.progressView.progressContainer)
            } else {
                isFromWallet = true
            }
        }
    }

    private fun getPackageDetail(purchaseInfo: List<PurchasePackage>) {
        // A new connection is started each time a non-empty package result arrives.
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // Any response other than OK queries nothing, so package prices stay unset.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val productIDs: ArrayList<String> = arrayListOf()
                    val purchaseProductIDs: ArrayList<String> = arrayListOf()
                    // Only packages whose type equals the SUBSCRIPTION value are queried as
                    // subscriptions; every other type is queried as an in-app product.
                    purchaseInfo.forEach { purchase ->
                        if (purchase.type == PurchaseType.SUBSCRIPTION.value) {
                            productIDs.add(purchase.productId)
                        }
                        else {
                            purchaseProductIDs.add(purchase.productId)
                        }
                    }

                    // Subscription
                    val products: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
                    // Each ID becomes a SUBS product for the subscription details query.
                    productIDs.forEach { productID ->
                        products.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productID)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    }
                    val queryProductDetailsSubscriptionParams =
                        QueryProductDetailsParams.newBuilder().setProductList(products).build()

                    // The response code is not checked; on failure the detail list is simply
                    // processed as received.
                    billingClient?.queryProductDetailsAsync(
                        queryProductDetailsSubscriptionParams
                    ) { _, productDetailList ->
                        productDetailList.forEach { productDetails ->

                            val price: String =
                                productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""

                            purchaseItemsInfo.add(
                                PackageItem(productDetails.productId, productDetails, price, 0, PackageType.PURCHASE_ITEM)
                            )
                        }

                        // The whole cache is sent once after the loop, unlike the in-app branch,
                        // which sends items one at a time.
                        packageAdapter?.updatePackagePrice(purchaseItemsInfo)
                    }

                    // Purchase
                    if (purchaseProductIDs.isNotEmpty()) {
                        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
                        purchaseProductIDs.forEach { productID ->
                            productList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productID)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        }

                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

                        billingClient?.queryProductDetailsAsync(
                            queryProductDetailsParams
                        ) { _, productDetailList ->
                            productDetailList.forEach { productDetails ->

                                val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice.toString()

                                val item = PackageItem(productDetails.productId, productDetails, price, 0, PackageType.PURCHASE_ITEM)
                                purchaseItemsInfo.add(item)
                                // Each in-app item is pushed to the adapter as soon as it is
                                // built.
                                packageAdapter?.updatePackagePrice(arrayListOf(item))
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only logs; there is no reconnect attempt, so prices that were not loaded stay
                // missing.
                Logger.e("=====> ${javaClass.name} onBillingServiceDisconnected")
            }
        })
    }

    private fun upgrade() {
        // Nothing happens until a package has been selected and its product details have been
        // resolved.
        val productDetails = purchaseItem?.productDetails ?: return
        // In-app products are sent without an offer token; subscriptions use the first offer's
        // token, or an empty string when there is none.
        val productDetailsParamsList = if (productDetails.productType == BillingClient.ProductType.INAPP) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    .build()
            )
        }
        else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    // For One-time products, "setOfferToken" method shouldn't be called.
                    // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                    .build()
            )
        }

        // The account ID attached to the purchase is the current user's ID from local storage.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(localStorage.user.id)
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        val activity = TordaZoApplication.instance?.topActivity
        // If the application has no top activity, the flag is not set and no billing flow is
        // launched.
        activity?.let {
            // The flag is raised before the purchase flow launches.
            DataManager.hasSubscriptionProcessing = true
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override fun onPackageSelected(premiumPackage: PurchasePackage) {
        // Selections are ignored until at least one price has been cached and the package has a
        // product ID.
        if (purchaseItemsInfo.isNotEmpty() && premiumPackage.productId.isNotEmpty()) {
            val selectedItem = purchaseItemsInfo.find { it.productId == premiumPackage.productId }
            val price = selectedItem?.price
            if (price != null) {
                purchaseItem = selectedItem
                // The price goes into the one-time title for in-app products and into the
                // per-month title otherwise; for example, a cached subscription price string is
                // inserted into the per-month button title.
                binding.btnUpgrade.text = if (selectedItem?.productDetails?.productType == BillingClient.ProductType.INAPP) {
                    String.format(getString(R.string.app_subscribe_once_button_title), price)
                } else {
                    String.format(getString(R.string.app_subscribe_per_month_button_title), price)
                }
            }
        }
    }

    /**
     * Required by the scroll-state listener interface; no work is needed when scrolling starts.
     */
    override fun onScrollStart(
        currentItemHolder: PremiumPackageAdapter.ItemHolder,
        adapterPosition: Int
    ) {

    }

    /**
     * Required by the interface; progress during a scroll is not tracked.
     */
    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: PremiumPackageAdapter.ItemHolder,
        newCurrent: PremiumPackageAdapter.ItemHolder
    ) {

    }

    override fun onScrollEnd(
        currentItemHolder: PremiumPackageAdapter.ItemHolder,
        adapterPosition: Int
    ) {
        // Reports the settled carousel position to the adapter.
        packageAdapter?.updatePosition(adapterPosition)
    }

    /**
     * Created together with the fragment, so it exists before registration and when it is
     * unregistered in onDestroy.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "CLOSE_RECEIPT_DIALOG", "BACK", "TASK_SUBSCRIPTION_POLL_COMPLETE" -> {
                    dismiss()
                }
                else -> {}
            }
        }
    }
}

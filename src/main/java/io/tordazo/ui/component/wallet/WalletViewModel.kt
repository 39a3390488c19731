/*
 * Fetches the user's wallet, AdMob rewards and subscription packages, each into its own LiveData
 * that holds the whole Result so observers can tell success from failure. The three requests are
 * independent and can be made in any order. Each async is awaited at once, so every call runs as a
 * single sequential coroutine.
 */
package io.tordazo.ui.component.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.dto.wallet.WalletsResponse
import io.tordazo.network.model.admob.AdMobReward
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseType
import io.tordazo.service.purchase.PurchaseService
import io.tordazo.service.purchase.RewardService
import io.tordazo.service.user.UserService

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WalletViewModel @Inject constructor(
    internal val userService: UserService,
    internal val rewardService: RewardService,
    internal val purchaseService: PurchaseService
) : BindingViewModel() {

    /**
     * Internal, unlike the read-only walletLiveData, so code in the same module can post a Result
     * here.
     */
    internal val walletStatus = MutableLiveData<Result<WalletsResponse>>()
    val walletLiveData: LiveData<Result<WalletsResponse>> get() = walletStatus

    internal val admobRewardStatus = MutableLiveData<Result<List<AdMobReward>>>()
    val admobRewardLiveData: LiveData<Result<List<AdMobReward>>> get() = admobRewardStatus

    internal val packageStatus = MutableLiveData<Result<List<PurchasePackage>>>()
    val packageLiveData: LiveData<Result<List<PurchasePackage>>> get() = packageStatus

    /**
     * get user wallets data
     */
    fun getUserWallet() {
        viewModelScope.launch {
            async {
                // viewModelScope runs on the main dispatcher and async inherits it, so setting
                // value directly is allowed here.
                walletStatus.value = userService.getUserWallet()
            }.await()
        }
    }

    /**
     * get admob rewards
     */
    fun getAdmobReward() {
        viewModelScope.launch {
            async {
                admobRewardStatus.value = rewardService.getAdmobReward()
            }.await()
        }
    }

    /**
     * get subscription package
     */
    fun getPurchasePackage() {
        viewModelScope.launch {
            async {
                // Only the subscription purchase type is requested, so other package kinds never
                // reach packageLiveData.
                packageStatus.value = purchaseService.getPurchasePackage(
                    listOf(PurchaseType.SUBSCRIPTION.value)
                )
            }.await()
        }
    }
}

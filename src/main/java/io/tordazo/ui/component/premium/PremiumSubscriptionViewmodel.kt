/*
 * Loads premium purchase packages through PurchaseService and holds the Result in LiveData for the
 * screen to observe. A load starts only when getPurchasePackage is called, and only the read-only
 * packageLiveData is exposed.
 */
package io.tordazo.ui.component.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseType
import io.tordazo.service.purchase.PurchaseService
import javax.inject.Inject
import kotlinx.coroutines.launch

class PremiumSubscriptionViewmodel @Inject constructor(
    val localStorage: LocalStorage,
    val purchaseService: PurchaseService,
): BindingViewModel() {

    private val packageStatus = MutableLiveData<Result<List<PurchasePackage>>>()
    val packageLiveData: LiveData<Result<List<PurchasePackage>>> get() = packageStatus

    fun getPurchasePackage() {
        viewModelScope.launch {
            // Subscription and non-consumable types are requested together. Because this runs in
            // viewModelScope, the load is cancelled if the ViewModel is cleared.
            packageStatus.value = purchaseService.getPurchasePackage(listOf(PurchaseType.SUBSCRIPTION.value, PurchaseType.NON_CONSUMABLE.value))
        }
    }

}

/*
 * Loads fixtures for the dashboard. getFixture launches a coroutine in viewModelScope, asks
 * FixtureService for one page of matches filtered by the request, and hands the result to the
 * callback.
 */
package io.tordazo.ui.component.dashboard

import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.network.model.matches.FilterMatchRequest
import io.tordazo.network.model.matches.FixtureResponse
import io.tordazo.service.fixture.FixtureService
import javax.inject.Inject
import kotlinx.coroutines.launch

class DashboardFixtureViewModel @Inject constructor(
    private val service: FixtureService
) : BindingViewModel() {

    fun getFixture(
        request: FilterMatchRequest,
        page: Int,
        isFetchNewData: Boolean,
        callback: (Result<FixtureResponse>) -> Unit = {}) {
        // The default callback drops the result. Because the coroutine lives in viewModelScope, a
        // result still pending when the view model is cleared never reaches the callback.
        viewModelScope.launch {
            service.getFixture(
                request = request,
                page = page,
                isFetchNewData = isFetchNewData
            ).also {
                callback(it)
            }
        }
    }
}

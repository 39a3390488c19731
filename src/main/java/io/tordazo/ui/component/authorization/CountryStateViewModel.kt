/*
 * Loads states and country codes from the admin service in view-model coroutines and publishes
 * each result through read-only LiveData for observers.
 */
package io.tordazo.ui.component.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.register.CountryData
import io.tordazo.network.model.state.CountryState
import io.tordazo.service.admin.AdminService

import javax.inject.Inject

import kotlinx.coroutines.launch

class CountryStateViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val adminService: AdminService,
) : BindingViewModel() {

    /**
     * Mutable backing holder written only here; observers get countryStateLiveData.
     */
    private val stateStatus = MutableLiveData<Result<List<CountryState>>>()
    val countryStateLiveData: LiveData<Result<List<CountryState>>> = stateStatus

    fun getState() {
        viewModelScope.launch {
            // Uses the fixed code "IN" and the stored language; setting value directly works
            // because viewModelScope runs on the main thread.
            stateStatus.value = adminService.getState("IN",localStorage.currentLanguageCode)
        }
    }

    private val countryStatus = MutableLiveData<Result<CountryData>>()
    val countryLiveData: LiveData<Result<CountryData>> = countryStatus

    fun getCountry() {
        viewModelScope.launch {
            // Repeated calls each launch a request; the last to finish wins.
            countryStatus.value = adminService.getCountryCodes()
        }
    }
}

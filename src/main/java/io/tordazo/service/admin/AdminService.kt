/*
 * Fetches admin reference data, the states of a country and the list of country codes, through
 * AdminApi and turns each reply into a Result. Both methods build an API proxy and run the call
 * through NetworkUtils.processCall with the connectivity checker. They then branch on the type of
 * the returned object. The expected payload becomes Success, and anything else is cast to
 * NetworkError, with its errorCode becoming DataError.
 */
package io.tordazo.service.admin

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.register.CountryData
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.mapper.AuthMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.auth.CountriesDataResponse
import io.tordazo.network.model.state.CountryState
import io.tordazo.service.api.AdminApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import io.tordazo.utils.Utils
import javax.inject.Inject

class AdminService @Inject constructor(
    internal val localStorage: LocalStorage,
    private val moshiServiceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : AdminServiceDataSource {

    override suspend fun getState(
        countryCode: String,
        language: String
    ): Result<List<CountryState>> {
        val authApi = moshiServiceGenerator.createService(AdminApi::class.java)

        return when (val result = NetworkUtils.processCall({
            // This call authorizes with Utils.basicAuthEncode, not with the stored credential that
            // getCountryCodes uses.
            authApi.getState(
                Utils.basicAuthEncode(),
                countryCode,
                language
            )
        }, networkConnectivity)) {
            is List<*> -> {
                // Any list counts as success, and its elements are not checked, so they are taken
                // to be CountryState.
                Result.Success(result as ArrayList<CountryState>)
            }
            else -> {
                Result.DataError((result as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getCountryCodes(): Result<CountryData> {
        val authApi = moshiServiceGenerator.createService(AdminApi::class.java)

        return when (val data = NetworkUtils.processCall({
            authApi.getCountries(
                KeyStoreManager.getAuthorization(localStorage)
            )
        }, networkConnectivity)) {
            is CountriesDataResponse -> {
                val countryCodes = AuthMapper.map(data)
                Result.Success(countryCodes)
            }
            else -> {
                Result.DataError((data as NetworkError).errorCode)
            }
        }
    }
}

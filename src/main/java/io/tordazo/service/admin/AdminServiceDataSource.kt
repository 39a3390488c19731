/*
 * Contract for the admin lookups: the states of a country in a given language and the country code
 * list, each wrapped in Result.
 */
package io.tordazo.service.admin

import io.tordazo.data.Result
import io.tordazo.data.dto.register.CountryData
import io.tordazo.network.model.state.CountryState

interface AdminServiceDataSource {

    suspend fun getState(
        countryCode: String,
        language: String
    ): Result<List<CountryState>>

    suspend fun getCountryCodes(): Result<CountryData>
}

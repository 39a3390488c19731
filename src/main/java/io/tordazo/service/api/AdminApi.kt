/*
 * Declares Retrofit suspend endpoints for admin lookup data: country codes, the states of a
 * country, and the app versions supported on a platform. Each sends the given token unchanged as
 * the Authorization header and returns the raw Response, so callers check isSuccessful before
 * reading the body.
 */
package io.tordazo.service.api

import io.tordazo.network.model.auth.CountriesDataResponse
import io.tordazo.network.model.settings.SupportedVersionResponse
import io.tordazo.network.model.state.CountryState
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdminApi {
    @GET("admin/country-codes")
    suspend fun getCountries(
        @Header("Authorization") accessToken: String
    ): Response<CountriesDataResponse>

    /**
     * countryCode and language are non-null, so both always appear in the query string.
     */
    @GET("admin/states")
    suspend fun getState(
        @Header("Authorization") accessToken: String,
        @Query("countryCode") countryCode: String,
        @Query("language") language: String
    ): Response<List<CountryState>>

    @GET("admin/app-supported-version")
    suspend fun getAppSupportedVersion(
        @Header("Authorization") accessToken: String,
        @Query("platform") platform: String
    ): Response<SupportedVersionResponse>
}

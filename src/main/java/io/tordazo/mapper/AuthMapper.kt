package io.tordazo.mapper

import io.tordazo.data.dto.register.CountryData
import io.tordazo.network.model.auth.CountriesDataResponse

object AuthMapper {

    /**
     * The server's requestCountry becomes localCountry. Countries pass through unchanged.
     */
    fun map(source: CountriesDataResponse) = CountryData(
        countries = source.countries,
        localCountry = source.requestCountry
    )

}

package io.tordazo.mapper

import io.tordazo.data.dto.register.CountryData
import io.tordazo.network.model.auth.CountriesDataResponse

object AuthMapper {

    /**
     * The server's requestCountry and countries pass through unchanged.
     */
    fun map(source: CountriesDataResponse) = CountryData(
        countries = source.countries,
        requestCountry = source.requestCountry
    )

}

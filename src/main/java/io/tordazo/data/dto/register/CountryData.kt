/*
 * Pairs a list of country strings with one requested country.
 */
package io.tordazo.data.dto.register

class CountryData(val countries: List<String>,val requestCountry:String)

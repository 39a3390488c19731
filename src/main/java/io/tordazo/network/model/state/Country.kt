/*
 * Adds a countryCode string, empty by default, to the inherited name.
 */
package io.tordazo.network.model.state

class Country : CountryBase() {
    var countryCode: String = ""
}

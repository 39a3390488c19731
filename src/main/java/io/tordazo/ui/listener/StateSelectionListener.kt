/*
 * One callback that reports the CountryBase entry chosen as the state.
 */
package io.tordazo.ui.listener

import io.tordazo.network.model.state.CountryBase

interface StateSelectionListener {
    fun onStateSelected(countryState: CountryBase)
}

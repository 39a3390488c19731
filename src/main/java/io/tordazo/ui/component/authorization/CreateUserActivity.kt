/*
 * Collects a new user's first name, last name and country, then opens CreateTeamActivity with them
 * packed in a TeamDetailInfo. On creation it prefills the names from a stored Facebook user, wires
 * the country picker and the continue button, and asks for fine location permission. The country
 * code comes from one of two places: geocoding the device's last known location, or a pick in
 * CountryStateSelectionDialog returned through onStateSelected. Both write userCountryCode, and
 * the continue button refuses to proceed while it is empty.
 */
package io.tordazo.ui.component.authorization

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.dto.authorization.FacebookUser
import io.tordazo.data.dto.authorization.TeamDetailInfo
import io.tordazo.extensions.getDisplayCountryName
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.model.state.Country
import io.tordazo.network.model.state.CountryBase
import io.tordazo.ui.listener.StateSelectionListener
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.ValidationUtils

@AndroidEntryPoint
class CreateUserActivity : Hilt_CreateUserActivity(), StateSelectionListener {
	/**
	 * Compared in onRequestPermissionsResult to recognise the answer to this screen's location
	 * request.
	 */
	private val REQUEST_PERMISSION_CODE = 999
	private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
	/**
	 * Empty until location lookup or the dialog supplies a code; the continue check treats empty
	 * as "no country chosen".
	 */
	private var userCountryCode = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initView()
		initListener()
		checkLocationPermission()
	}

	private fun initView() {
		binding.countryContainer.makeVisible()
		ScreenRecordUtils.setBlackListForView(
			listOf(
				binding.layoutFirstName,
				binding.layoutLastName,
				binding.layoutCountry
			)
		)
		// Set facebook user info
		val facebookUser = localStorage.facebookUser
		if (!facebookUser.isEmpty()) {
			binding.etFirstName.setText(facebookUser.firstName)
			binding.etLastName.setText(facebookUser.lastName)
			// Clearing the stored user makes the prefill one-shot, so a later visit starts with
			// blank name fields.
			localStorage.facebookUser = FacebookUser.empty
		}
	}

	private fun initListener() {
		binding.viewCountry.setOnClickListener {
			// The dialog reports the pick back to this activity through onStateSelected.
			CountryStateSelectionDialog.newInstance(
				isStateSelection = false,
				listener = this@CreateUserActivity
			).show(supportFragmentManager, CountryStateSelectionDialog::class.java.name)
		}

		binding.btnContinue.setOnSingleClickListener {
			val firstName = binding.etFirstName.text.toString().trim()
			val lastName = binding.etLastName.text.toString().trim()
			// Branches are checked in order and stop at the first failure, so one tap shows one
			// error: an invalid first name plus no country shows only the first-name error.
			when {
				!ValidationUtils.nameValid(firstName) -> {
					binding.etFirstName.requestFocus()
					binding.etFirstName.error =
						getString(R.string.app_validate_user_first_name_characters_length)
				}
				!ValidationUtils.nameValid(lastName) -> {
					binding.etLastName.requestFocus()
					binding.etLastName.error =
						getString(R.string.app_validate_user_last_name_characters_length)
				}
				// Unlike the name fields, no focus is requested here; only the error text is set.
				userCountryCode.isEmpty() -> {
					binding.countryEdit.error = getString(R.string.app_select_country_placeholder)
				}
				else -> {
					// Navigate to set the team detail screen.
					val teamDetailInfo = TeamDetailInfo().apply {
						this.firstName = firstName
						this.lastName = lastName
						this.countryCode = userCountryCode
					}
					val bundle = Bundle().apply {
						putParcelable("TEAM_DETAIL_INFO", teamDetailInfo)
					}
					open(CreateTeamActivity::class.java, bundle)
				}
			}
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == REQUEST_PERMISSION_CODE) {
			// Only the first entry is checked, matching the single permission requested. A denial
			// or a cancelled prompt with empty arrays falls to the else branch, which shows the
			// placeholder so the user picks a country by hand.
			if (permissions.isNotEmpty() &&
				permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
				grantResults.isNotEmpty() &&
				grantResults[0] == PackageManager.PERMISSION_GRANTED
			) {
				updateUserCountry()
			} else {
				binding.countryEdit.setText(getString(R.string.app_select_country_placeholder))
			}
		}
	}

	private fun checkLocationPermission() {
		// If permission is already granted, no prompt is shown and the country is resolved right
		// away.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(permissions, REQUEST_PERMISSION_CODE)
		} else {
			updateUserCountry()
		}
	}

	private fun updateUserCountry() {
		// getLastKnownLocation needs the permission, so it is checked again before any location
		// call.
		if (ActivityCompat.checkSelfPermission(
				this,
				Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {

			val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
			val geocoder = Geocoder(this)

			// Every provider is tried, and the loop stops at the first one whose cached location
			// geocodes to an address with a country code. If none does, userCountryCode keeps its
			// previous value.
			for (provider in locationManager.allProviders) {
				val location = locationManager.getLastKnownLocation(provider)

				if (location != null) {
					try {
						// At most one address is asked for. A thrown exception is only logged, and
						// the loop moves on to the next provider.
						val addressList: MutableList<Address>? = geocoder.getFromLocation(
							location.latitude,
							location.longitude,
							1
						)
						if (!addressList.isNullOrEmpty() && addressList[0].countryCode != null) {
							val countryCode = addressList[0].countryCode
							userCountryCode = countryCode
							binding.countryEdit.setText(userCountryCode.getDisplayCountryName())
							break
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
		}
	}

	/**
	 * Only Country picks are used; any other CountryBase leaves the code and the field unchanged.
	 */
	override fun onStateSelected(country: CountryBase) {
		if (country is Country) {
			userCountryCode = country.countryCode
			binding.countryEdit.setText(country.name)
		}
	}
}

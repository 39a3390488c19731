/*
 * Holds the status of each KYC item (email, mobile, pan and bank), read from JSON by a generated
 * Moshi adapter and passed between Android components as a Parcelable.
 */
package io.tordazo.network.model.account

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.enums.KYCStatus

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class UserKYCResponse(
    @Json(name = "email") val email: KYCStatus,
    @Json(name = "mobile") val mobile: KYCStatus,
    @Json(name = "pan") val pan: KYCStatus,
    @Json(name = "bank") val bank: KYCStatus
) : Parcelable

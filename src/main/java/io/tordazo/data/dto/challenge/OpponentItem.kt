/*
 * Parcelable row for an opponent list, where sectionType is mutable so a caller can assign the
 * row's PotentialChallenge section after creating it.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpponentItem(
    val id: String = "",
    val countryCode: String = "",
    val teamName: String = "",
    val jersey: Jersey? = Jersey(),
    var sectionType: PotentialChallenge.SectionType? = null,
) : Parcelable

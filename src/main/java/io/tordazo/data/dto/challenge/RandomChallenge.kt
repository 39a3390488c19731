/*
 * Holds one random challenge offer, whose id and bet feed PotentialChallenge.
 */
package io.tordazo.data.dto.challenge

class RandomChallenge(
    val id: Int,
    val bet: Int,
    val currency: String,
    val currencySymbol: String,
    val available: Boolean
)

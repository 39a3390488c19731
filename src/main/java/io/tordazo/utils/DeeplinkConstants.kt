/*
 * Defines deep-link parts: confirmation paths and host, challenge invitation paths, and app links
 * made of the tordazo scheme plus a fixed host.
 */
package io.tordazo.utils

object DeeplinkConstants {

    private val scheme = "tordazo"
    const val deeplinkPathConfirmation = "/account-activation/open-app"

    const val deeplinkPathConfirmationOld = "/activation-success"

    const val deeplinkHostConfirmation = "app.example"

    //sub path of host

    const val challengeAcceptPath = "/challenges/invitation/accept"
    const val challengeAcceptAllPath = "/challenges/invitation/accept-all"


    val walletsAppLink = "$scheme://wallet"

    val shopINRAppLink = "$scheme://shop-inr"

    val shopCoinAppLink = "$scheme://shop-coins"

    val depositAppLink =  "$scheme://deposit-start-inr"

    val topUpAppLink = "$scheme://deposit-start-coins"

    val lobbyINRAppLink = "$scheme://lobby-inr"

    val lobbyCoinAppLink = "$scheme://lobby-coins"

    val questActiveAppLink = "$scheme://quests-active"

    val fixtureAppLink = "$scheme://fixtures"

    val forumAppLink = "$scheme://community"

    val kycAppLink = "$scheme://kyc"

}

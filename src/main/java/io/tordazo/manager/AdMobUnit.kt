/*
 * Holds the ad unit IDs that the ad loaders pass with each request.
 */
package io.tordazo.manager

object AdMobUnit {
    val NATIVE_AD_ID = "<NATIVE_AD_UNIT_ID>"
    val APP_OPEN_AD_ID = "<APP_OPEN_AD_UNIT_ID>"
    val INTERSTITIAL_AD_ID = "<INTERSTITIAL_AD_UNIT_ID>"
}

package io.tordazo.utils

/**
 * The client's basic-auth name and password (Utils.basicAuthEncode). Placeholders: the real
 * values are not part of the sources.
 */
object APIConstants {
    const val basicAuthUsername = "tordazo-android"
    const val basicAuthPassword = "placeholder-secret"
}

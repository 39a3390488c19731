/*
 * Fixed web page addresses for rules, forum, terms and privacy policy, inlined wherever used.
 */
package io.tordazo.utils

object URLConstants {
    const val urlRules = "https://sportsapp.example/game-rules/"
    const val urlForum = "https://community.sportsapp.example/"
    const val urlTerms = "https://sportsapp.example/terms-and-conditions/"
    const val urlPolicy = "https://sportsapp.example/privacy-policy/"
}

/*
 * Tells whether an authentication flow is signing in or signing up.
 */
package io.tordazo.data.enums

enum class MethodType {
    SIGN_IN,
    SIGN_UP
}

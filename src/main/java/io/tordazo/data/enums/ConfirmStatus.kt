/*
 * Confirmation failure states. failed matches names exactly and case-sensitively, so null returns
 * false.
 */
package io.tordazo.data.enums

enum class ConfirmStatus {
    INVALID, CONFLICT, EXPIRED;

    companion object {
        fun failed(status: String?): Boolean {
            return values().any { it.name == status }
        }
    }
}

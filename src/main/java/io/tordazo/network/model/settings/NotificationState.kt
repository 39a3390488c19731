/*
 * Display states a notification response carries under its "displayState" key.
 */
package io.tordazo.network.model.settings

enum class NotificationState {
    UNSEEN, SEEN, OBSOLETE
}

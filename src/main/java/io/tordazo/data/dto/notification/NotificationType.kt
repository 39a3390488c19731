/*
 * Lists notification kinds, and each kind links to a string resource id through its text property.
 */
package io.tordazo.data.dto.notification

import io.tordazo.R

enum class NotificationType {
    PENDING {
        override val text = R.string.app_notification_challenge_request_title
    },
    RAISE {
        override val text = R.string.app_challenge_raise_request_title
    },
    CANCELLED {
        override val text = R.string.app_challenge_cancelled_match_cancelled_title
    },
    NONE {
        override val text = R.string.action_empty
    };

    /**
     * Each constant overrides this with an R.string id, not the text itself.
     */
    abstract val text: Int
}

/*
 * Gives each reason a challenge notification can become obsolete a string resource id through its
 * text property.
 */
package io.tordazo.data.dto.notification

import io.tordazo.R

enum class ObsoleteReason {
    CHALLENGE_ACCEPTED {
        override val text = R.string.app_challenge_accepted_title
    },
    CHALLENGE_DENIED {
        override val text = R.string.app_challenge_declined_title
    },
    RAISE_ACCEPTED {
        override val text = R.string.app_challenge_raise_accepted_title
    },
    RAISE_DENIED {
        override val text = R.string.app_challenge_raise_declined_title
    },
    EXPIRED {
        override val text = R.string.app_challenge_expired_title
    },
    CANCELLED {
        override val text = R.string.app_challenge_cancelled_match_postponed_title
    },
    /**
     * MATCH_START_ERROR and MATCH_FINISH_ERROR use one resource id, the same one
     * NotificationType.CANCELLED uses, so all three show the same title.
     */
    MATCH_START_ERROR {
        override val text = R.string.app_challenge_cancelled_match_cancelled_title
    },
    MATCH_FINISH_ERROR {
        override val text = R.string.app_challenge_cancelled_match_cancelled_title
    };

    /**
     * Holds a resource id, not the resolved string.
     */
    abstract val text: Int
}

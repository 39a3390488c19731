package io.tordazo.utils.model

/**
 * HTTP status codes the error handlers tell apart; any other status gives DEFAULT.
 */
enum class HttpErrorCode(val value: String) {
    ERROR_401("401"), ERROR_500("500"), DEFAULT("");

    companion object {
        /**
         * Reads the status from the start of a message such as "401 Unauthorized" or "401".
         */
        fun fromString(code: String): HttpErrorCode {
            val status = code.substringBefore(' ')
            return values().find { it != DEFAULT && it.value == status } ?: DEFAULT
        }
    }
}

package io.tordazo.network.rx

import java.io.IOException
import retrofit2.Response

/**
 * A failed Rx request, sorted by kind: HTTP carries the response (message "401 Unauthorized"),
 * NETWORK an IOException, UNEXPECTED anything else.
 */
class RetrofitException private constructor(
    message: String?,
    val url: String?,
    val response: Response<*>?,
    val kind: Kind,
    exception: Throwable?
) : RuntimeException(message, exception) {

    enum class Kind { NETWORK, HTTP, UNEXPECTED }

    companion object {
        fun httpError(url: String, response: Response<*>): RetrofitException =
            RetrofitException("${response.code()} ${response.message()}", url, response, Kind.HTTP, null)

        fun networkError(exception: IOException): RetrofitException =
            RetrofitException(exception.message, null, null, Kind.NETWORK, exception)

        fun unexpectedError(exception: Throwable): RetrofitException =
            RetrofitException(exception.message, null, null, Kind.UNEXPECTED, exception)
    }
}

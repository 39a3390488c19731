/*
 * Base for request-error handlers built from a RetrofitException and the view that shows errors.
 * The status code and url are taken from the exception's response, and the error code from its
 * trimmed message. Subclasses call parseErrorBody, which reads the error body once when it is
 * JSON, caches the text, and maps it to NetworkError with Gson. handleError returns true only for
 * a 401 code.
 */
package io.tordazo.network

import com.google.gson.Gson
import io.tordazo.mvp.BaseView
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.rx.RetrofitException
import io.tordazo.utils.Logger
import io.tordazo.utils.model.HttpErrorCode
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody

/**
 * Abstract class for handling request errors
 */
abstract class BaseErrorHandler<out T : BaseView>(
    private val exception: RetrofitException,
    protected val errorView: T) {

    /**
     * Cached because OkHttp's string() consumes the body, so a second read would fail.
     */
    private var errorBody = ""
    protected val statusCode: Int? = exception.response?.code()
    protected val url = exception.url

    /**
     * Recomputed on each access; a null message is looked up as an empty string.
     */
    protected val errorCode: HttpErrorCode
        get() = HttpErrorCode.fromString(exception.message?.trim() ?: "")

    open fun handleError(): Boolean {
        return when (errorCode) {
            HttpErrorCode.ERROR_401 -> true
            else -> false
        }
    }

    protected fun parseErrorBody(): NetworkError {
        return fetchErrorBody().run {
            return if (this.isNotEmpty()) {
                try {
                    parseBodyTo(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A body that Gson cannot map falls back to a NetworkError that carries the
                    // raw text.
                    NetworkError(200, this, "connect.timeout")
                }
            } else {
                NetworkError.empty
            }
        }
    }

    protected inline fun <reified V> parseBodyTo(body: String) = Gson().fromJson(body, V::class.java)

    protected fun fetchErrorBody(): String {
        val body = exception.response?.errorBody()
        body?.let {
            // A null or non-JSON body skips this block and reaches the log and empty return below.
            if (jsonMimeType(it))
                errorBody.run {
                    try {
                        if (this.isEmpty()) {
                            errorBody = it.string()
                        }
                        return errorBody
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return ""
                }
            else Logger.e(TAG, "MIME type is not application/json or absent")
        }
        Logger.e(TAG, "Can't parse error body : $body")
        return ""
    }

    private fun jsonMimeType(responseBody : ResponseBody): Boolean {
        val contentType: MediaType? = responseBody.contentType()
        // Case-insensitive: "application/JSON" matches, but "application/problem+json" does not,
        // since its subtype is "problem+json".
        return contentType?.subtype()?.equals("json", true) ?: false
    }

    companion object {
        private const val TAG = "BaseErrorHandler"
    }
}

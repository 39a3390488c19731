/*
 * Holds an error body parsed from JSON, with defaults for any missing fields, and maps its
 * errorCode to an HttpErrorType. A null errorCode is passed on as an empty string.
 */
package io.tordazo.network.error.handler

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.HttpErrorType

@JsonClass(generateAdapter = true)
class NetworkError(
  @Json(name = "status") val status: Int = 0,
  @Json(name = "message") val message: String = "",
  @Json(name = "errorCode") val errorCode: String? = null,
  @Json(name = "attributes") val attributes: Map<String, Any?>? = null,
) {

  constructor() : this(0, "Parse error occurred", null, null)

  val errorType: HttpErrorType
    get() = HttpErrorType.fromString(errorCode ?: "")

  companion object {
    val empty = NetworkError(200, "", "", null)
  }
}

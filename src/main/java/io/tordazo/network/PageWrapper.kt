package io.tordazo.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
 Class contains optional values in the PageWrapper
 Default values are 0

 */
@JsonClass(generateAdapter = true)
open class PageWrapper(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "pageSize") val pageSize: Int = 0
)

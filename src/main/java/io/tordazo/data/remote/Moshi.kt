package io.tordazo.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.tordazo.utils.Dates
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The one Moshi for every Moshi Retrofit. Classes with a generated *JsonAdapter get that adapter;
 * other Kotlin classes fall back to the reflective KotlinJsonAdapterFactory. Dates travel in the
 * same text form the Gson instances use, e.g. "2024-01-05T10:30:00+0000".
 */
val moshi: Moshi = Moshi.Builder()
    .add(Date::class.java, DateJsonAdapter().nullSafe())
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Moshi has no Date adapter of its own. A new SimpleDateFormat per call, since it is not
 * thread-safe.
 */
private class DateJsonAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? =
        format().parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(format().format(value!!))
    }

    private fun format() = SimpleDateFormat(Dates.INPUT_DEFAULT_DATE_TIME_SECOND_FORMAT, Locale.US)
}

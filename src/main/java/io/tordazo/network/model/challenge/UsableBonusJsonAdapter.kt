/*
 * Reads and writes UsableBonus as a JSON object whose only known key is usableBonus, handled by a
 * Double adapter taken from Moshi. Reading skips unknown keys and requires the field, rejecting
 * both an explicit null and an absent key. Writing always emits the field and refuses a null
 * object.
 */
package io.tordazo.network.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsableBonusJsonAdapter(moshi: Moshi) : JsonAdapter<UsableBonus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usableBonus")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "usableBonus")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UsableBonus").append(')') }

    override fun fromJson(reader: JsonReader): UsableBonus {
        // This stays null until the field is read, so an absent key is caught when the result is
        // built below.
        var usableBonus: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped so parsing continues at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> usableBonus = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableBonus", "usableBonus", reader)
            }
        }
        reader.endObject()
        return UsableBonus(
    usableBonus = usableBonus ?: throw Util.missingProperty("usableBonus", "usableBonus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsableBonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usableBonus")
        doubleAdapter.toJson(writer, value_.usableBonus)
        writer.endObject()
    }
}

/*
 * Converts CardInfo to and from JSON objects with the keys name and amount, passing each value to
 * an adapter obtained from the Moshi instance. fromJson records in a bitmask which keys it has
 * seen; when both keys appeared it calls the plain constructor, otherwise it calls CardInfo's
 * default-filling constructor by reflection and caches that constructor after the first lookup.
 * toJson always writes both keys.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<CardInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CardInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CardInfo {
        var name: String? = null
        var amount: Int? = 0
        // Starts with every bit set; bit 0 is cleared when name is read and bit 1 when amount is
        // read, so a bit that is still set marks a parameter that should take its default.
        var localMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, whose name
            // and value are then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                    localMask = localMask and 1.inv()
                }

                1 -> {
                    amount = this.intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )
                    }
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both keys were
        // present. If only name is present, the mask is 0xfffffffe and the reflective path fills
        // amount with its default.
        if (localMask == 0xfffffffc.toInt()) {
            return CardInfo(
                name = name!!,
                amount = amount!!,
            )
        } else {
            val localConstructor: Constructor<CardInfo> = this.constructorRef
                ?: CardInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                amount,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        this.intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}

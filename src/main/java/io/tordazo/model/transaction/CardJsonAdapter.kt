/*
 * Converts Card to and from JSON objects with the keys name, type, network and last4, using one
 * String adapter for all four values. fromJson clears one mask bit for each key it reads, then
 * chooses between the direct constructor and a cached constructor, looked up by reflection, that
 * fills defaults for the bits still set. toJson writes every key in the same order as options.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Card>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for name, 1 for type, 2 for
     * network and 3 for last4; the when branches and the mask bits follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "network",
            "last4")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    override fun fromJson(reader: JsonReader): Card {
        var name: String? = null
        var type: String? = null
        var network: String? = null
        var last4: String? = null
        // Bit i is cleared when the key at index i is read; a null JSON value for any key throws
        // instead of clearing its bit.
        var localMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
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
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                    localMask = localMask and 2.inv()
                }

                2 -> {
                    network = this.stringAdapter.fromJson(reader)
                    if (network == null) {
                        throw Util.unexpectedNull(
                            "network",
                            "network",
                            reader
                        )
                    }
                    localMask = localMask and 4.inv()
                }

                3 -> {
                    last4 = this.stringAdapter.fromJson(reader)
                    if (last4 == null) {
                        throw Util.unexpectedNull(
                            "last4",
                            "last4",
                            reader
                        )
                    }
                    localMask = localMask and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 is -1 with the low four bits cleared, meaning all four keys were read. If,
        // say, only name and last4 came in, the mask is 0xfffffff6, and type and network get their
        // empty-string defaults through the reflective call.
        if (localMask == 0xfffffff0.toInt()) {
            return Card(
                name = name!!,
                type = type!!,
                network = network!!,
                last4 = last4!!,
            )
        } else {
            val localConstructor: Constructor<Card> = this.constructorRef ?:
            Card::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the looked-up constructor
            // signature requires.
            return localConstructor.newInstance(name, type, network, last4, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("network")
        this.stringAdapter.toJson(writer, value_.network)
        writer.name("last4")
        this.stringAdapter.toJson(writer, value_.last4)
        writer.endObject()
    }
}

/*
 * Converts LineUpWrapper to and from JSON with Moshi, reading and writing only the "players" key.
 * A one-bit mask records whether "players" appeared. If it did, the primary constructor is called
 * directly. Otherwise the Kotlin defaults constructor is found by reflection, cached in
 * constructorRef and given the mask.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LineUpWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineUpWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("players")

    private val listOfPlayerResponseAdapter: JsonAdapter<List<PlayerResponse>> =
        moshi.adapter<List<PlayerResponse>>(Types.newParameterizedType(List::class.java,
            PlayerResponse::class.java), emptySet(), "players")

    @Volatile
    private var constructorRef: Constructor<LineUpWrapper>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LineUpWrapper").append(')') } 
    override fun fromJson(reader: JsonReader): LineUpWrapper {
        var players: List<PlayerResponse>? = null
        // Bit 0 stands for "players". It is cleared only once a non-null list is read, and a JSON
        // null for "players" throws instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Values under every key other than "players" are skipped and never reach the
                    // constructor.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    players = listOfPlayerResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("players", "players", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // "players" was present, so no default is needed
        if (mask0 == 0xfffffffe.toInt()) {
            return LineUpWrapper(
                players = players as List<PlayerResponse>,
            )
        } else {
            // Missing field: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<LineUpWrapper> = this.constructorRef ?:
                    LineUpWrapper::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // With "players" absent, mask0 stays -1, so bit 0 is set and players falls back to the
            // empty list. The trailing null fills the marker parameter.
            return localConstructor.newInstance(players, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineUpWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always holds the single "players" key, whatever else the instance carries.
        writer.beginObject()
        writer.name("players")
        listOfPlayerResponseAdapter.toJson(writer, value_.players)
        writer.endObject()
    }
}

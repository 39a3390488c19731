/*
 * Reads and writes LatestLineupResponse JSON, tracking which keys appeared so that absent fields
 * take the class defaults. fromJson fills local variables and clears one bit of a mask for each
 * key it sees. If all three keys were seen, it calls the primary constructor. Otherwise it looks
 * up the Kotlin default-argument constructor once, caches it in constructorRef, and passes the
 * mask so that omitted parameters get their declared defaults. toJson writes the three keys in a
 * fixed order.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class LatestLineupResponse(
 *   @Json(name = "latestLineUpInfos") val latestLineUpInfos: List<LineUpInfo> = listOf(),
 *   @Json(name = "lineUpContent") val lineUpContent: LineUpResponse? = null,
 *   @Json(name = "maxLineups") val maxLineups: Int = 7
 * )
 * ```
 */
public class LatestLineupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LatestLineupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latestLineUpInfos", "lineUpContent",
            "maxLineups")

    private val listOfLineUpInfoAdapter: JsonAdapter<List<LineUpInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LineUpInfo::class.java),
            emptySet(), "latestLineUpInfos")

    private val nullableLineUpResponseAdapter: JsonAdapter<LineUpResponse?> =
            moshi.adapter(LineUpResponse::class.java, emptySet(), "lineUpContent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "maxLineups")

    @Volatile
    private var constructorRef: Constructor<LatestLineupResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LatestLineupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LatestLineupResponse? {
        var latestLineUpInfos: List<LineUpInfo>? = null
        var lineUpContent: LineUpResponse? = null
        // This 0 is only a placeholder: when the key is missing, its mask bit stays set and the
        // default constructor uses 7 instead.
        var maxLineups = 0
        // Each cleared bit marks a parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null list throws, while an absent list falls back to listOf()
                    // through the mask.
                    latestLineUpInfos = listOfLineUpInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("latestLineUpInfos", "latestLineUpInfos", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    lineUpContent = nullableLineUpResponseAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    maxLineups = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLineups",
                            "maxLineups", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 with all bits set, and clearing bits 0, 1 and 2 leaves -8. For
        // example, with lineUpContent missing the mask is -1 and ~1 and ~4, which is -6, so the
        // default path runs.
        if (mask == -8) {
            // Every parameter was read, so the primary constructor can be used.
            return LatestLineupResponse(
                latestLineUpInfos = latestLineUpInfos as List<LineUpInfo>,
                lineUpContent = lineUpContent,
                maxLineups = maxLineups
            )
        }
        // Missing parameters fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<LatestLineupResponse> = this.constructorRef
                ?: LatestLineupResponse::class.java.getDeclaredConstructor(List::class.java,
                LineUpResponse::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the synthetic signature: the three values, the mask whose set bits
        // choose which defaults to apply, and a null marker. A latestLineUpInfos still null here
        // becomes listOf() because bit 0 is set.
        return localConstructor.newInstance(
            latestLineUpInfos,
            lineUpContent,
            maxLineups,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatestLineupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latestLineUpInfos")
        listOfLineUpInfoAdapter.toJson(writer, value_.latestLineUpInfos)
        writer.name("lineUpContent")
        nullableLineUpResponseAdapter.toJson(writer, value_.lineUpContent)
        writer.name("maxLineups")
        intAdapter.toJson(writer, value_.maxLineups)
        writer.endObject()
    }
}

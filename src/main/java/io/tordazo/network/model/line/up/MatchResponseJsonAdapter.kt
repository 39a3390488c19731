/*
 * Converts MatchResponse to and from JSON with Moshi. Reading walks the object once, storing each
 * known key in a local and clearing its bit in a mask. When every key arrived, the public
 * constructor is called. Otherwise a reflected defaults constructor is looked up once, cached, and
 * given the mask so that missing properties take their declared defaults. Writing emits all five
 * keys in a fixed order.
 */
package io.tordazo.network.model.line.up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class MatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MatchResponse>() {
    /**
     * A name's index in this list is the number selectName returns, so the order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "away", "awayTeamLogo",
        "home", "homeTeamLogo")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "awayTeamName")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchResponse").append(')') }

    /**
     * Caches the reflected constructor. It is volatile so a lookup in one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MatchResponse>? = null

    public override fun fromJson(reader: JsonReader): MatchResponse {
        var date: Date? = null
        var awayTeamName: String? = null
        var awayTeamLogo: String? = null
        var homeTeamName: String? = null
        var homeTeamLogo: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws instead of falling back to the default.
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                    // Clears bit 0; keys 1 to 4 clear bits 1 to 4 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    awayTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamName",
                        "away", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    awayTeamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamLogo",
                        "awayTeamLogo", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    homeTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamName",
                        "home", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    homeTeamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamLogo",
                        "homeTeamLogo", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Names not in options give -1, so unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The five low bits are all cleared only when every key was present; for example, a
        // missing "home" leaves bit 3 set and takes the other branch.
        return if (mask0 == 0xffffffe0.toInt()) {
            MatchResponse(
                date = date!!,
                awayTeamName = awayTeamName!!,
                awayTeamLogo = awayTeamLogo!!,
                homeTeamName = homeTeamName!!,
                homeTeamLogo = homeTeamLogo!!
            )
        } else {
            val localConstructor: Constructor<MatchResponse> = this.constructorRef ?:
            MatchResponse::class.java.getDeclaredConstructor(Date::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell this constructor which arguments to replace with their
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(date, awayTeamName, awayTeamLogo, homeTeamName, homeTeamLogo,
                mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MatchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys "away" and "home" differ from the property names and match the keys used when
        // reading.
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("away")
        stringAdapter.toJson(writer, value_.awayTeamName)
        writer.name("awayTeamLogo")
        stringAdapter.toJson(writer, value_.awayTeamLogo)
        writer.name("home")
        stringAdapter.toJson(writer, value_.homeTeamName)
        writer.name("homeTeamLogo")
        stringAdapter.toJson(writer, value_.homeTeamLogo)
        writer.endObject()
    }
}

/*
 * Converts Opponents to and from a JSON object with the keys id, countryCode, teamName, jersey and
 * isFriend, passing each value to a per-type adapter taken from the Moshi instance. fromJson
 * matches keys by index against options and records each property it reads in a bit mask. If every
 * key was present it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, which it finds by reflection and caches. toJson writes all five keys in a fixed
 * order.
 */
package io.tordazo.data.dto.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class OpponentsJsonAdapter(moshi: Moshi) : JsonAdapter<Opponents>() {
    /**
     * Each name's index here is the number selectName returns in fromJson, so this order must stay
     * in step with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "countryCode", "teamName", "jersey", "isFriend")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = 
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val nullableJerseyAdapter: JsonAdapter<Jersey?> =
        moshi.adapter(Jersey::class.java, emptySet(), "jersey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFriend")

    /**
     * Volatile so that a constructor stored by one thread is seen by other threads; a concurrent
     * first lookup only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Opponents>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Opponents").append(')')
    }

    override fun fromJson(reader: JsonReader): Opponents = reader.run {
        var id: String? = null
        var countryCode: String? = null
        var teamName: String? = null
        var jersey: Jersey? = null
        var isFriend: Boolean? = false
        // One bit per property, cleared once the property has been read
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    skipName()
                    skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        this
                    )
                    // -2 is all ones except bit 0; in the same way -3, -5, -9 and -17 clear bits 1
                    // to 4 for the later properties.
                    mask0 = mask0 and -2
                }

                1 -> {
                    countryCode = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and -3
                }

                2 -> {
                    teamName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "teamName",
                        "teamName",
                        this
                    )
                    mask0 = mask0 and -5
                }

                3 -> {
                    jersey = nullableJerseyAdapter.fromJson(this)
                    mask0 = mask0 and -9
                }

                4 -> {
                    isFriend = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "isFriend",
                        "isFriend",
                        this
                    )
                    mask0 = mask0 and -17
                }
            }
        }
        endObject()
        // Bits 0 to 4 are all zero, which gives -32, only when all five keys were read; then every
        // value is set and the non-null assertions hold.
        if (mask0 == -32) {
            Opponents(
                id = id!!,
                countryCode = countryCode,
                teamName = teamName!!,
                jersey = jersey,
                isFriend = isFriend!!
            )
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor
            val localConstructor = constructorRef
                ?: Opponents::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Jersey::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // The default-argument constructor uses the declared default for each property whose
            // bit is still set. For example, a payload without isFriend leaves bit 4 set, so the
            // default replaces the false held here.
            localConstructor.newInstance(
                id,
                countryCode,
                teamName,
                jersey,
                isFriend,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Opponents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // Reading matches keys by name, so the order written here does not need to follow
            // options.
            beginObject()
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("countryCode")
            nullableStringAdapter.toJson(this, value_.countryCode)
            name("teamName")
            stringAdapter.toJson(this, value_.teamName)
            name("jersey")
            nullableJerseyAdapter.toJson(this, value_.jersey)
            name("isFriend")
            booleanAdapter.toJson(this, value_.isFriend)
            endObject()
        }
    }
}

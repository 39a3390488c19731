/*
 * Converts User objects to and from JSON objects with Moshi, matching keys by their position in a
 * fixed name table and writing them back under the same names. Reading fills one local per
 * property and rejects an explicit JSON null for any non-nullable property. It also clears one bit
 * of an Int mask for each key it sees. The final mask picks between calling User's full
 * constructor directly and calling its default-filling constructor, which is found by reflection
 * once and cached in a volatile field. Writing emits every property in table order through the
 * same per-type adapters, so fromJson can read toJson's output back.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved once, from the supplied Moshi, when the adapter is built. After
 * that, fromJson and toJson only need reflection for the one-time constructor lookup.
 */
@Suppress("unused")
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Holds the default-filling User constructor once a read has lacked some property; it stays
     * null until then. Because the field is volatile, a reference stored by one thread is visible
     * to others. Concurrent first reads may each look the constructor up, and every result found
     * is usable.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null
    /**
     * The position of a name in this list is the number selectName returns and the bit fromJson
     * clears in mask0. Index n clears bit 1 shl n, so "house" at index 11 clears 0x800. Reordering
     * the list means changing the fromJson branches and the full-mask constant with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "name",
        "userTeam",
        "favoriteClubs",
        "promoCode",
        "dateOfBirth",
        "country",
        "state",
        "city",
        "street",
        "house",
        "subscribedProductId",
        "subscribedExpireTime",
        "lifetimeProductId",
        "subscribe",
        "allowedToUsePayedVersion",
        "numberLogins",
        "supporters",
        "countryCode",
        "mobileNumber"
    )
    /**
     * Shared by every non-nullable String property, not only id. It returns null only for a JSON
     * null, which fromJson then turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Declared nullable, so a JSON null for userTeam is stored as null and raises no error.
     */
    private val nullableUserTeamAdapter: JsonAdapter<UserTeam?> =
        moshi.adapter(UserTeam::class.java, emptySet(), "userTeam")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "favoriteClubs")
    /**
     * Used for the two optional product ids, subscribedProductId and lifetimeProductId, so either
     * may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subscribedProductId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "subscribedExpireTime")
    /**
     * Serves both isSubscribed and allowedToUsePayedVersion. Its boxed results are unwrapped with
     * an elvis throw in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSubscribed")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "numberLogins")
    /**
     * A JSON null for supporters is rejected in fromJson; an empty array is accepted as an empty
     * list.
     */
    private val listOfSupporterAdapter: JsonAdapter<List<Supporter>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Supporter::class.java),
            emptySet(), "supporters")

    /**
     * The builder capacity of 26 is the exact length of the fixed text GeneratedJsonAdapter(User).
     */
    override fun toString(): String {
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("User")
            .append(')').toString()
    }

    /**
     * Reads one JSON object into a User. Keys may arrive in any order, unknown keys are skipped,
     * and a repeated key overwrites the earlier value. A JSON null for a non-nullable property
     * throws, naming both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var email: String? = null
        var name: String? = null
        var userTeam: UserTeam? = null
        var favoriteClubs: List<String>? = null
        var promoCode: String? = null
        var dateOfBirth: String? = null
        var country: String? = null
        var state: String? = null
        var city: String? = null
        var street: String? = null
        var house: String? = null
        var subscribedProductId: String? = null
        // 0L, false and 0 are placeholders. If the key is absent, its mask bit stays set and the
        // default-filling constructor puts User's default in place of the placeholder.
        var subscribedExpireTime = 0L
        var lifetimeProductId: String? = null
        var isSubscribed = false
        var allowedToUsePayedVersion = false
        var numberLogins = 0
        var supporters: List<Supporter>? = null
        var countryCode: String? = null
        var mobileNumber: String? = null
        // All 32 bits start set, and fromJson only ever clears the low 21, one per entry in
        // options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be consumed
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing a bit twice changes nothing, so a duplicate id key leaves the mask
                    // as it was.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    userTeam = nullableUserTeamAdapter.fromJson(reader)
                    // A JSON null still clears this bit, so userTeam ends up null instead of
                    // taking User's default.
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    favoriteClubs = listOfStringAdapter.fromJson(reader)
                    if (favoriteClubs == null) {
                        throw Util.unexpectedNull("favoriteClubs", "favoriteClubs", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    if (promoCode == null) {
                        throw Util.unexpectedNull("promoCode", "promoCode", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    street = stringAdapter.fromJson(reader)
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    house = stringAdapter.fromJson(reader)
                    if (house == null) {
                        throw Util.unexpectedNull("house", "house", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    subscribedProductId = nullableStringAdapter.fromJson(reader)
                    // As with userTeam, an explicit null counts as present and overrides any
                    // default.
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    subscribedExpireTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscribedExpireTime",
                                "subscribedExpireTime", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lifetimeProductId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // The Kotlin name isSubscribed and the JSON key subscribe differ, and the
                    // error message carries both.
                    isSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSubscribed",
                        "subscribe",
                        reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    allowedToUsePayedVersion = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowedToUsePayedVersion",
                                "allowedToUsePayedVersion", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    numberLogins = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numberLogins", "numberLogins", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    supporters = listOfSupporterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supporters", "supporters", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    if (mobileNumber == null) {
                        throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
            }
        }
        reader.endObject()
        // All 21 properties were read, so the primary constructor can be used directly
        if (mask0 == -2097152) {
            // These !! operators cannot fail here: every non-nullable local either received a
            // non-null value or made fromJson throw before reaching this point.
            return User(id!!, email!!, name!!, userTeam, favoriteClubs!!, promoCode!!,
                dateOfBirth!!, country!!, state!!, city!!, street!!, house!!, subscribedProductId,
                subscribedExpireTime, lifetimeProductId, isSubscribed, allowedToUsePayedVersion,
                numberLogins, supporters!!, countryCode!!, mobileNumber!!)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            var localConstructor = constructorRef
            // The first fallback looks the constructor up by reflection, and later fallbacks reuse
            // the cached reference.
            if (localConstructor == null) {
                // The parameters are User's 21 property types, then an Int mask, then the marker
                // type; this is the shape Kotlin gives the constructor that fills default
                // arguments. Long, Boolean and Int must use javaPrimitiveType here, because the
                // boxed classes would not match.
                localConstructor = User::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, UserTeam::class.java,
                    List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Caching here means every later read with missing keys skips
                // getDeclaredConstructor.
                this.constructorRef = localConstructor
            }
            // A set bit in mask0 tells the constructor to use the default for that parameter. For
            // example, if only promoCode is missing, mask0 is -2097152 or 0x20, which is -2097120;
            // promoCode then gets its default and the null passed for it is ignored. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(id, email, name, userTeam, favoriteClubs, promoCode,
                dateOfBirth, country, state, city, street, house, subscribedProductId,
                subscribedExpireTime, lifetimeProductId, isSubscribed, allowedToUsePayedVersion,
                numberLogins, supporters, countryCode, mobileNumber, mask0, null)
        }
    }

    /**
     * Writes all 21 properties in options order under the same JSON names fromJson accepts, so a
     * written User reads back into the same property values.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is refused here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userTeam")
        // Null values go to the writer as JSON nulls, and the writer's own null setting decides
        // whether the pair appears in the output.
        nullableUserTeamAdapter.toJson(writer, value_.userTeam)
        writer.name("favoriteClubs")
        listOfStringAdapter.toJson(writer, value_.favoriteClubs)
        writer.name("promoCode")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("house")
        stringAdapter.toJson(writer, value_.house)
        writer.name("subscribedProductId")
        nullableStringAdapter.toJson(writer, value_.subscribedProductId)
        writer.name("subscribedExpireTime")
        longAdapter.toJson(writer, value_.subscribedExpireTime)
        writer.name("lifetimeProductId")
        nullableStringAdapter.toJson(writer, value_.lifetimeProductId)
        // The key is subscribe rather than isSubscribed, matching options index 15 so the value
        // reads back into the same property.
        writer.name("subscribe")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("allowedToUsePayedVersion")
        booleanAdapter.toJson(writer, value_.allowedToUsePayedVersion)
        writer.name("numberLogins")
        intAdapter.toJson(writer, value_.numberLogins)
        writer.name("supporters")
        listOfSupporterAdapter.toJson(writer, value_.supporters)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }
}

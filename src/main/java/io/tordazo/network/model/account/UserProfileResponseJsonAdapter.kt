/*
 * Converts between JSON objects and UserProfileResponse with Moshi, mapping eighteen JSON keys
 * onto constructor parameters, for example "id" onto userId and "friend" onto isFriend. fromJson
 * walks the object once. It stores each recognised value in a local and clears one bit of an Int
 * mask per key seen. It then calls either the primary constructor or the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the same
 * keys in the same order through the same delegate adapters, so its output reads back through
 * fromJson.
 */
package io.tordazo.network.model.account

import io.tordazo.data.dto.register.Jersey
import java.lang.reflect.Constructor

class UserProfileResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<UserProfileResponse>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse>? = null

    /**
     * Key order fixes the index selectName returns, for example 0 for "id", 10 for "friend" and 17
     * for "lifetimeProductId". The when branches in fromJson depend on these positions, so
     * inserting a key shifts every later branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of(
                "id", "email",
                "name", "firstName",
                "lastName", "countryCode",
                "joinDate", "friendsCount",
                "totalCards", "won", "friend", "jersey",
                "userTeam",
                "currencyRelatedInfos", "rank",
                "subscribedProductId", "subscribedExpireTime",
                "lifetimeProductId"
            )

    /**
     * Shared by the six string keys from "id" to "countryCode" and by "won". The name passed only
     * labels this lookup, and the branches themselves reject a null result.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "userId"
        )

    /**
     * Nullable delegate, so a JSON null for "joinDate" is kept as null rather than rejected.
     */
    private val nullableDateAdapter: com.squareup.moshi.JsonAdapter<java.util.Date?> =
        moshi.adapter(
            java.util.Date::class.java,
            kotlin.collections.emptySet(),
            "joinDate"
        )

    /**
     * Reused for friendsCount, totalCards and rank; javaPrimitiveType asks Moshi for the primitive
     * int adapter.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "friendsCount"
        )

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "isFriend"
        )

    private val nullableJerseyAdapter: com.squareup.moshi.JsonAdapter<Jersey?> =
        moshi.adapter(
            Jersey::class.java,
            kotlin.collections.emptySet(),
            "jersey"
        )

    /**
     * Moshi resolves this from its registered adapters, which for UserTeam can be
     * UserTeamJsonAdapter, since that class is annotated for generated adapters.
     */
    private val nullableUserTeamAdapter: com.squareup.moshi.JsonAdapter<UserTeam?> =
        moshi.adapter(
            UserTeam::class.java,
            kotlin.collections.emptySet(),
            "userTeam"
        )

    /**
     * Built as the parameterized type List<CurrencyInfo> so the element type survives erasure, and
     * each element goes through Moshi's adapter for CurrencyInfo.
     */
    private val listOfCurrencyInfoAdapter: com.squareup.moshi.JsonAdapter<List<CurrencyInfo>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                CurrencyInfo::class.java
            ),
            kotlin.collections.emptySet(),
            "currencyRelatedInfos"
        )

    /**
     * Uses the same String type as stringAdapter but serves the two optional product ids, whose
     * branches accept a JSON null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "subscribedProductId"
        )

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "subscribedExpireTime"
        )

    /**
     * Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "UserProfileResponse" and 1 for ")".
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')')
        }

    /**
     * The reader must sit at the start of an object, otherwise beginObject throws. A key that
     * appears twice keeps its last value. A missing key is not an error here: it leaves its mask
     * bit set for the defaults constructor.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserProfileResponse {
        // Locals start as null or zero placeholders. For a tracked key that never appears, the
        // placeholder is passed on with its mask bit still set, which Kotlin's defaults
        // constructor reads as a request for that parameter's declared default.
        var userId: String? = null
        var email: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var countryCode: String? = null
        var joinDate: java.util.Date? = null
        var friendsCount: Int = 0
        var totalCards: Int = 0
        var won: String? = null
        var isFriend: Boolean = false
        var jersey: Jersey? = null
        var userTeam: UserTeam? = null
        var currencyRelatedInfos: List<CurrencyInfo>? = null
        var rank: Int = 0
        var subscribedProductId: String? = null
        var subscribedExpireTime: Long = 0L
        var lifetimeProductId: String? = null
        // The value -1 sets all 32 bits. Bit n stands for parameter n in declaration order and is
        // cleared when its key is read, so a 1 bit at the end means the key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for an
            // unlisted key. For -1 both the name and its value are skipped, so the reader stays
            // aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this required key raises the exception Moshi builds from the
                    // property name and the JSON key, here userId and "id".
                    userId =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "userId",
                                "id",
                                reader
                            )
                    // Clears bit 0 (0x1). Each later branch clears the bit matching its index, so
                    // "rank" at index 14 clears 0x4000.
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "email",
                                "email",
                                reader
                            )
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "name",
                                "name",
                                reader
                            )
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "firstName",
                                "firstName",
                                reader
                            )
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "lastName",
                                "lastName",
                                reader
                            )
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> {
                    countryCode =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "countryCode",
                                "countryCode",
                                reader
                            )
                    mask = mask and 0x0000_0020.inv()
                }

                6 -> {
                    // Even an explicit null counts as present and clears bit 6.
                    joinDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }

                7 -> {
                    friendsCount =
                        intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "friendsCount",
                                "friendsCount",
                                reader
                            )
                    mask = mask and 0x0000_0080.inv()
                }

                8 -> {
                    totalCards =
                        intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "totalCards",
                                "totalCards",
                                reader
                            )
                    mask = mask and 0x0000_0100.inv()
                }

                9 -> {
                    won =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "won",
                                "won",
                                reader
                            )
                    mask = mask and 0x0000_0200.inv()
                }

                10 -> {
                    isFriend =
                        booleanAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "isFriend",
                                "friend",
                                reader
                            )
                    mask = mask and 0x0000_0400.inv()
                }

                11 -> {
                    jersey = nullableJerseyAdapter.fromJson(reader)
                    mask = mask and 0x0000_0800.inv()
                }

                12 -> {
                    // This branch clears no bit, so bit 12 (0x1000) stays set whether or not
                    // "userTeam" appears. That is why the expected mask below still has 0x1000
                    // set.
                    userTeam = nullableUserTeamAdapter.fromJson(reader)
                }

                13 -> {
                    // An empty JSON array gives an empty list; only null is rejected.
                    currencyRelatedInfos =
                        listOfCurrencyInfoAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "currencyRelatedInfos",
                                "currencyRelatedInfos",
                                reader
                            )
                    mask = mask and 0x0000_2000.inv()
                }

                14 -> {
                    rank =
                        intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "rank",
                                "rank",
                                reader
                            )
                    mask = mask and 0x0000_4000.inv()
                }

                15 -> {
                    // A null value is stored without complaint and still clears 0x8000.
                    subscribedProductId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_8000.inv()
                }

                16 -> {
                    subscribedExpireTime =
                        longAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "subscribedExpireTime",
                                "subscribedExpireTime",
                                reader
                            )
                    mask = mask and 0x0001_0000.inv()
                }

                17 -> {
                    lifetimeProductId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0002_0000.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was read: call the primary constructor directly
        if (mask == 0xfffc1000.toInt()) {
            // 0xfffc1000 equals ~0x0003EFFF: bits 0 to 11 and 13 to 17 cleared, bit 12 left set by
            // the userTeam branch, and bits 18 to 31 never touched. A payload missing only "rank"
            // leaves 0x4000 set, gives 0xfffc5000 and takes the else branch. The String and List
            // casts hold here because each matching branch either stored a non-null value or
            // threw.
            @Suppress("UNCHECKED_CAST")
            return UserProfileResponse(
                userId = userId as String,
                email = email as String,
                name = name as String,
                firstName = firstName as String,
                lastName = lastName as String,
                countryCode = countryCode as String,
                joinDate = joinDate,
                friendsCount = friendsCount,
                totalCards = totalCards,
                won = won as String,
                isFriend = isFriend,
                jersey = jersey,
                userTeam = userTeam,
                currencyRelatedInfos = currencyRelatedInfos as List<CurrencyInfo>,
                rank = rank,
                subscribedProductId = subscribedProductId,
                subscribedExpireTime = subscribedExpireTime,
                lifetimeProductId = lifetimeProductId
            )
        } else {
            // The defaults constructor takes the 18 parameter types, then an Int mask and a
            // DefaultConstructorMarker. Primitive slots must use javaPrimitiveType for the lookup
            // to match. The result is stored in constructorRef, so later partial payloads skip the
            // reflective lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserProfileResponse> =
                this.constructorRef
                    ?: UserProfileResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        java.util.Date::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Jersey::class.java,
                        UserTeam::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow declaration order, then the mask and a null marker. Slots whose bit
            // is still set carry placeholders, for example rank 0 when "rank" was missing. An
            // exception thrown inside the constructor reaches the caller wrapped by reflection.
            return localConstructor.newInstance(
                userId,
                email,
                name,
                firstName,
                lastName,
                countryCode,
                joinDate,
                friendsCount,
                totalCards,
                won,
                isFriend,
                jersey,
                userTeam,
                currencyRelatedInfos,
                rank,
                subscribedProductId,
                subscribedExpireTime,
                lifetimeProductId,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under the same key fromJson reads, including "id" for userId and
     * "friend" for isFriend, so a written object reads back.
     */
    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: UserProfileResponse?
    ) {
        // Rejects a null root value. The message points callers to nullSafe(), which wraps this
        // adapter so that it writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("joinDate")
        nullableDateAdapter.toJson(writer, value_.joinDate)
        writer.name("friendsCount")
        intAdapter.toJson(writer, value_.friendsCount)
        writer.name("totalCards")
        intAdapter.toJson(writer, value_.totalCards)
        writer.name("won")
        stringAdapter.toJson(writer, value_.won)
        writer.name("friend")
        booleanAdapter.toJson(writer, value_.isFriend)
        writer.name("jersey")
        nullableJerseyAdapter.toJson(writer, value_.jersey)
        writer.name("userTeam")
        nullableUserTeamAdapter.toJson(writer, value_.userTeam)
        writer.name("currencyRelatedInfos")
        listOfCurrencyInfoAdapter.toJson(writer, value_.currencyRelatedInfos)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("subscribedProductId")
        nullableStringAdapter.toJson(writer, value_.subscribedProductId)
        writer.name("subscribedExpireTime")
        longAdapter.toJson(writer, value_.subscribedExpireTime)
        writer.name("lifetimeProductId")
        nullableStringAdapter.toJson(writer, value_.lifetimeProductId)
        writer.endObject()
    }
}

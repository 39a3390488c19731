/*
 * Converts InviteChallengeRequest to and from a JSON object with the keys challengeId, allFriends,
 * excludedFriendIds and invitedIds, using Moshi adapters obtained once when the adapter is built.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. If all four
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor
 * through reflection, so missing keys take their declared defaults. That constructor is cached in
 * a field shared across calls, and toJson writes all four keys in a fixed order.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteChallengeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteChallengeRequest>() {
    /**
     * Key order fixes the indices selectName returns: 0 challengeId, 1 allFriends, 2
     * excludedFriendIds, 3 invitedIds, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeId", "allFriends",
            "excludedFriendIds", "invitedIds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "challengeId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "allFriends")

    /**
     * One list adapter serves both list properties, since they share the element type String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "excludedFriendIds")

    @Volatile
    private var constructorRef: Constructor<InviteChallengeRequest>? = null

    override fun toString(): String {
        // The capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the
        // class name and one closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("InviteChallengeRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): InviteChallengeRequest {
        // 0L and false are placeholders for primitive slots; if the key is absent, the still-set
        // mask bit makes the defaults constructor ignore them.
        var challengeId: Long? = 0L
        var allFriends: Boolean? = false
        // Each of the low four bits stands for one parameter and starts set; reading a key clears
        // its bit.
        var mask0 = -1
        var excludedFriendIds: List<String>? = null
        var invitedIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    challengeId = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected even though the key may be omitted, so a
                    // present key must carry a real value.
                    if (challengeId == null) {
                        throw Util.unexpectedNull("challengeId", "challengeId", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    allFriends = booleanAdapter.fromJson(reader)
                    if (allFriends == null) {
                        throw Util.unexpectedNull("allFriends", "allFriends", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    excludedFriendIds = listOfStringAdapter.fromJson(reader)
                    if (excludedFriendIds == null) {
                        throw Util.unexpectedNull("excludedFriendIds", "excludedFriendIds", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    invitedIds = listOfStringAdapter.fromJson(reader)
                    if (invitedIds == null) {
                        throw Util.unexpectedNull("invitedIds", "invitedIds", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with its low four bits cleared, meaning every key was seen; e.g.
        // reading only challengeId and allFriends leaves 0xfffffffc, so the reflective branch
        // runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InviteChallengeRequest(
                challengeId = challengeId!!,
                allFriends = allFriends!!,
                excludedFriendIds = excludedFriendIds!!,
                invitedIds = invitedIds!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // Synthetic constructor signature: the four properties, then the int mask, then
                // the marker type; the mask tells it which arguments to replace with defaults.
                constructor = InviteChallengeRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            return constructor.newInstance(challengeId, allFriends, excludedFriendIds, invitedIds,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InviteChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeId")
        longAdapter.toJson(writer, value_.challengeId)
        writer.name("allFriends")
        booleanAdapter.toJson(writer, value_.allFriends)
        writer.name("excludedFriendIds")
        listOfStringAdapter.toJson(writer, value_.excludedFriendIds)
        writer.name("invitedIds")
        listOfStringAdapter.toJson(writer, value_.invitedIds)
        writer.endObject()
    }
}

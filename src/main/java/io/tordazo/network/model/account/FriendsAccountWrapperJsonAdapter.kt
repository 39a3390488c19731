/*
 * Converts FriendsAccountWrapper to and from a JSON object, reading and writing only the content
 * key as the users list. Any other key is skipped on read. A one-bit mask records whether content
 * appeared, and that choice decides between the primary constructor and a cached default-argument
 * constructor found by reflection.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.setting.UserFriend
import java.lang.reflect.Constructor

class FriendsAccountWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsAccountWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val listOfUserFriendAdapter: JsonAdapter<List<UserFriend>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserFriend::class.java),
            emptySet(), "users")

    @Volatile
    private var constructorRef: Constructor<FriendsAccountWrapper>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FriendsAccountWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): FriendsAccountWrapper {
        var users: List<UserFriend>? = null

        reader.beginObject()
        // Bit 0 is cleared once content is read, so 0xfffffffe means the key was present and -1
        // means it was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    users = listOfUserFriendAdapter.fromJson(reader)
                    // An explicit null for content throws, and the error names both the property
                    // users and the JSON key content.
                    if (users == null) {
                        throw Util.unexpectedNull("users", "content", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            return FriendsAccountWrapper(
                users = users!!
            )
        }
        // This path is reached only when content was absent: the mask is -1, so the constructor
        // ignores the null passed for users and uses emptyList().
        val localConstructor = constructorRef ?: FriendsAccountWrapper::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            users,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FriendsAccountWrapper?) {
        // Null is refused; callers that need null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfUserFriendAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}

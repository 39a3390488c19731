/*
 * Converts UserResponse objects to and from JSON objects for Moshi. fromJson matches each name
 * against options, decodes its value with the adapter for that type, and clears one bit of a mask
 * for each field it reads. The finished mask chooses between the plain constructor and a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes
 * every property in a fixed order under the same JSON names, with the isSubscribed property
 * appearing as "subscribe". The per-type adapters are built once from the Moshi passed in and are
 * shared by both directions.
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
 * A combination of methods that help the serialization and deserialization of an object into JSON.
 *  @param moshi reference to Moshi
 * */
class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
  /**
   *[options] A tree-structured set of strings where each node is either a single character,
   * a nonempty string of characters (each a child of the one parent) or the end of a value.
   * Each possible value has a final node tagged with the index of that possible value.
   * */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "email", "name", "userTeam", "favoriteClubs", "promoCode", "dateOfBirth", "country",
      "state", "city", "street", "house", "subscribe", "allowedToUsePayedVersion",
      "numberLogins", "supporters", "countryCode", "mobileNumber"
  )

  /**
   * Adapter for string values
   * */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * There is no null check on this adapter's result, so an explicit JSON null for userTeam is
   * accepted and stored as null.
   */
  private val nullableUserTeamResponseAdapter: JsonAdapter<UserTeamResponse?> =
      moshi.adapter(UserTeamResponse::class.java, emptySet(), "userTeam")

  /**
   * Decodes the favoriteClubs array as List<String>; Moshi's list adapter for this parameterized
   * type converts the elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "favoriteClubs")

  /**
   * Primitive boolean adapter, shared by the subscribe and allowedToUsePayedVersion fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSubscribed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberLogins")

  private val listOfSupporterAdapter: JsonAdapter<List<Supporter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Supporter::class.java),
          emptySet(), "supporters")

  override fun toString(): String = "GeneratedJsonAdapter(${"UserResponse"})"

  @Volatile
  private var constructorRef: Constructor<UserResponse>? = null

  /**
   * Reads one JSON object. Any listed field given as JSON null throws through Util.unexpectedNull,
   * except userTeam. A missing field is not an error here: its mask bit stays set, and the
   * constructor's default fills it.
   */
  override fun fromJson(reader: JsonReader): UserResponse {
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var userTeam: UserTeamResponse? = null
    var favoriteClubs: List<String>? = null
    var promoCode: String? = null
    var dateOfBirth: String? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var street: String? = null
    var house: String? = null
    // These are non-null placeholders: the reflective constructor takes primitive boolean and int,
    // and a null argument could not be unboxed there. When a field is absent, its set mask bit
    // makes the default replace this value.
    var isSubscribed: Boolean? = false
    var allowedToUsePayedVersion: Boolean? = false
    var numberLogins: Int? = 0
    var supporters: List<Supporter>? = null
    var countryCode: String? = null
    var mobileNumber: String? = null
    // Every bit starts set, and reading the field at option index i clears bit i, so a bit that is
    // still set afterwards marks an absent field.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next name within options, or -1 when that name is not
      // listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name.
          reader.skipValue()
        }
        0 -> {
          // stringAdapter is reused for every string field; a JSON null stops parsing with an
          // exception that names both the property and its JSON key.
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          // 0xfffffffe clears bit 0, the id bit; each later case clears its own bit in the same
          // way by subtracting it from 0xffffffff.
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          email = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("email", "email", reader)
          mask = mask and (0xffffffff - (0x00000002)).toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (0xffffffff - (0x00000004)).toInt()
        }
        3 -> {
          // No mask bit is cleared here, so bit 3 stays set whether or not userTeam appears.
          userTeam = nullableUserTeamResponseAdapter.fromJson(reader)
        }
        4 -> {
          favoriteClubs = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("favoriteClubs", "favoriteClubs", reader)
          mask = mask and (0xffffffff - (0x00000010)).toInt()
        }
        5 -> {
          promoCode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("promoCode", "promoCode", reader)
          mask = mask and (0xffffffff - (0x00000020)).toInt()
        }
        6 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
          mask = mask and (0xffffffff - (0x00000040)).toInt()
        }
        7 -> {
          country = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("country", "country", reader)
          mask = mask and (0xffffffff - (0x00000080)).toInt()
        }
        8 -> {
          state = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("state", "state", reader)
          mask = mask and (0xffffffff - (0x00000100)).toInt()
        }
        9 -> {
          city = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("city", "city", reader)
          mask = mask and (0xffffffff - (0x00000200)).toInt()
        }
        10 -> {
          street = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("street", "street", reader)
          mask = mask and (0xffffffff - (0x00000400)).toInt()
        }
        11 -> {
          house = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("house", "house", reader)
          mask = mask and (0xffffffff - (0x00000800)).toInt()
        }
        12 -> {
          // The JSON name subscribe fills the isSubscribed property, and both names are passed to
          // the error message.
          isSubscribed = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isSubscribed", "subscribe", reader)
          mask = mask and (0xffffffff - (0x00001000)).toInt()
        }
        13 -> {
          allowedToUsePayedVersion = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("allowedToUsePayedVersion", "allowedToUsePayedVersion",
                  reader)
          mask = mask and (0xffffffff - (0x00002000)).toInt()
        }
        14 -> {
          numberLogins = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("numberLogins", "numberLogins", reader)
          mask = mask and (0xffffffff - (0x00004000)).toInt()
        }
        15 -> {
          supporters = listOfSupporterAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("supporters", "supporters", reader)
          mask = mask and (0xffffffff - (0x00008000)).toInt()
        }
        16 -> {
          countryCode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
          mask = mask and (0xffffffff - (0x00010000)).toInt()
        }
        17 -> {
          mobileNumber = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
          // Bit 17 is the highest bit that is cleared, so bits 18 to 31 always stay set in the
          // final mask.
          mask = mask and (0xffffffff - (0x00020000)).toInt()
        }
      }
    }
    // Consumes the closing brace after the last name, which leaves the reader past this object for
    // the caller.
    reader.endObject()
    // 0xfffc0008 means that bits 0 to 17 were all cleared except bit 3, so all seventeen fields
    // other than userTeam were read and the !! below cannot fail. For example, a body without
    // email leaves bit 1 set, which gives 0xfffc000a, and the reflective path is taken.
    return if (mask == (0xfffc0008).toInt()) {
      // All parameters are present
      UserResponse(
          id = id!!,
          email = email!!,
          name = name!!,
          userTeam = userTeam,
          favoriteClubs = favoriteClubs!!,
          promoCode = promoCode!!,
          dateOfBirth = dateOfBirth!!,
          country = country!!,
          state = state!!,
          city = city!!,
          street = street!!,
          house = house!!,
          isSubscribed = isSubscribed!!,
          allowedToUsePayedVersion = allowedToUsePayedVersion!!,
          numberLogins = numberLogins!!,
          supporters = supporters!!,
          countryCode = countryCode!!,
          mobileNumber = mobileNumber!!
      )
    } else {
      // This signature matches Kotlin's synthetic default-argument constructor: the eighteen
      // property types, then an int bit mask and the marker parameter.
      val constructorRef = this.constructorRef
          ?: UserResponse::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, UserTeamResponse::class.java,
              List::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The set bits in mask tell that constructor which arguments to replace with their declared
      // defaults; null fills the marker slot.
      constructorRef.newInstance( id, email, name, userTeam, favoriteClubs, promoCode,
          dateOfBirth, country, state, city, street, house, isSubscribed, allowedToUsePayedVersion,
          numberLogins, supporters, countryCode, mobileNumber, mask, null)
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
   * with nullSafe(). Otherwise all eighteen properties are written in option order.
   */
  override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("userTeam")
    nullableUserTeamResponseAdapter.toJson(writer, value.userTeam)
    writer.name("favoriteClubs")
    listOfStringAdapter.toJson(writer, value.favoriteClubs)
    writer.name("promoCode")
    stringAdapter.toJson(writer, value.promoCode)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("house")
    stringAdapter.toJson(writer, value.house)
    // The property is written under subscribe, the same name that fromJson reads, so the output
    // can be read back by this adapter.
    writer.name("subscribe")
    booleanAdapter.toJson(writer, value.isSubscribed)
    writer.name("allowedToUsePayedVersion")
    booleanAdapter.toJson(writer, value.allowedToUsePayedVersion)
    writer.name("numberLogins")
    intAdapter.toJson(writer, value.numberLogins)
    writer.name("supporters")
    listOfSupporterAdapter.toJson(writer, value.supporters)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.endObject()
  }
}

/*
 * Reads and writes UserRequest as a JSON object with nine optional keys, where the key userTeam
 * carries the myTeamRequest property. fromJson matches each name against the options table and
 * hands the value to one of three shared delegate adapters. For each key it sees, it clears one
 * bit of mask0. If every key was seen, it calls the normal constructor; otherwise it builds the
 * object through the Kotlin defaults constructor, which is looked up once and kept in
 * constructorRef. toJson writes the same nine names in a fixed order.
 */
package io.tordazo.network.model.create.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserRequest>() {
  /**
   * The position in this list is the value selectName returns, so the order must match the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstName", "lastName",
      "userTeam", "dateOfBirth", "countryCode", "stateId", "mobileNumber")

  /**
   * One String adapter serves all seven string properties; the last argument only names the field
   * in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableMyTeamRequestAdapter: JsonAdapter<MyTeamRequest?> =
      moshi.adapter(MyTeamRequest::class.java, emptySet(), "myTeamRequest")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "stateId")

  @Volatile
  private var constructorRef: Constructor<UserRequest>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserRequest").append(')') }

  override fun fromJson(reader: JsonReader): UserRequest {
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var myTeamRequest: MyTeamRequest? = null
    var dateOfBirth: String? = null
    var countryCode: String? = null
    var stateId: Long? = null
    var mobileNumber: String? = null
    // Starts with all bits set, and branch n clears bit n, so a bit that stays set marks a key
    // absent from the JSON. An explicit JSON null still clears the bit, so null is used instead of
    // any default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          myTeamRequest = nullableMyTeamRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          stateId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // All nine low bits cleared means every key was present. Example: JSON with only id and email
    // leaves mask0 at 0xfffffffc, which differs, so the reflective path runs.
    if (mask0 == 0xfffffe00.toInt()) {
      return UserRequest(
        id = id,
        email = email,
        firstName = firstName,
        lastName = lastName,
        myTeamRequest = myTeamRequest,
        dateOfBirth = dateOfBirth,
        countryCode = countryCode,
        stateId = stateId,
        mobileNumber = mobileNumber
      )
    } else {
      // The parameters are the nine properties, then the mask Int and the marker. The constructor
      // applies the declared default for each parameter whose bit is still set and uses the passed
      // value otherwise.
      val localConstructor: Constructor<UserRequest> = this.constructorRef ?:
          UserRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, MyTeamRequest::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          email,
          firstName,
          lastName,
          myTeamRequest,
          dateOfBirth,
          countryCode,
          stateId,
          mobileNumber,
          mask0,
          null
      )
    }
  }

  /**
   * Each property goes to its delegate even when null, under the names fromJson reads; a null
   * UserRequest is rejected, so callers that need null must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("userTeam")
    nullableMyTeamRequestAdapter.toJson(writer, value_.myTeamRequest)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("stateId")
    nullableLongAdapter.toJson(writer, value_.stateId)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.endObject()
  }
}

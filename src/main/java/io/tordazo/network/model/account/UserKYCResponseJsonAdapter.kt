package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.enums.KYCStatus

/**
 * Reads and writes UserKYCResponse as a flat JSON object of four statuses. Every key is required:
 * a missing key or an explicit JSON null throws.
 */
public class UserKYCResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserKYCResponse>() {
  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "mobile", "pan", "bank")

  /**
   * One KYCStatus adapter serves all four fields because none has qualifier annotations.
   */
  private val kYCStatusAdapter: JsonAdapter<KYCStatus> = moshi.adapter(KYCStatus::class.java,
      emptySet(), "email")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserKYCResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserKYCResponse {
    var email: KYCStatus? = null
    var mobile: KYCStatus? = null
    var pan: KYCStatus? = null
    var bank: KYCStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = kYCStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        1 -> mobile = kYCStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        2 -> pan = kYCStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan",
            reader)
        3 -> bank = kYCStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank", "bank",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported one at a time, in declaration order.
    return UserKYCResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        pan = pan ?: throw Util.missingProperty("pan", "pan", reader),
        bank = bank ?: throw Util.missingProperty("bank", "bank", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserKYCResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    kYCStatusAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    kYCStatusAdapter.toJson(writer, value_.mobile)
    writer.name("pan")
    kYCStatusAdapter.toJson(writer, value_.pan)
    writer.name("bank")
    kYCStatusAdapter.toJson(writer, value_.bank)
    writer.endObject()
  }
}

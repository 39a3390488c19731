/*
 * Reads and writes WalletsResponse objects whose two keys, coin and inr, are both handed to a
 * single WalletInfo adapter taken from Moshi. Neither key has a default, so reading needs both
 * keys present and non-null. Keys it does not recognise are skipped.
 */
package io.tordazo.data.dto.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ReplaceNotNullAssertionWithElvisReturn", "unused", "UNCHECKED_CAST", "USELESS_CAST", "DEPRECATION")
class WalletsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coin", "inr")

  private val walletInfoAdapter: JsonAdapter<WalletInfo> = moshi.adapter(WalletInfo::class.java,
      emptySet(), "coin")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WalletsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletsResponse {
    var coin: WalletInfo? = null
    var inr: WalletInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a wallet throws unexpectedNull, and if a key appears twice, the last
        // value wins.
        0 -> coin = walletInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin",
            reader)
        1 -> inr = walletInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inr", "inr",
            reader)
      }
    }
    reader.endObject()
    // Only after the whole object is consumed is a key that never appeared reported, through
    // missingProperty naming that key.
    return WalletsResponse(
        coin = coin ?: throw Util.missingProperty("coin", "coin", reader),
        inr = inr ?: throw Util.missingProperty("inr", "inr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletsResponse?) {
    // Writing a null response throws; a nullSafe() wrapper is needed to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coin")
    walletInfoAdapter.toJson(writer, value_.coin)
    writer.name("inr")
    walletInfoAdapter.toJson(writer, value_.inr)
    writer.endObject()
  }
}

/*
 * Moshi adapter for BalanceCards that tracks which keys appeared, so that missing ones take the
 * class defaults. It calls the plain constructor when all three keys are present and otherwise
 * calls the Kotlin defaults constructor through reflection, cached after first use.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.tordazo.data.dto.wallet.WalletInfo

import java.lang.reflect.Constructor

class BalanceCardsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceCards>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards", "coins", "inr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cards")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "coins")

  private val nullableWalletInfoAdapter: JsonAdapter<WalletInfo?> =
      moshi.adapter(WalletInfo::class.java, emptySet(), "inr")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up before one of them
   * stores it.
   */
  @Volatile
  private var constructorRef: Constructor<BalanceCards>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BalanceCards").append(')') }

  public override fun fromJson(reader: JsonReader): BalanceCards {
    // Placeholders only; whenever a key is missing, its mask bit stays set and the constructor
    // substitutes the declared default instead.
    var cards: Int? = 0
    var coins: Long? = 0L
    var inr: WalletInfo? = null
    // Every bit starts set; each present key clears its bit (cards bit 0, coins bit 1, inr bit 2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for cards or coins throws, since those fields are non-null primitives; inr
          // accepts null.
          cards = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          coins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          inr = nullableWalletInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields were present, so no defaults are needed
    if (mask0 == 0xfffffff8.toInt()) {
      return BalanceCards(
        cards = cards!!,
        coins = coins!!,
        inr = inr
      )
    }
    val localConstructorRef = this.constructorRef
    val constructorToUse = if (localConstructorRef == null) {
      // Matches the synthetic signature: the declared parameters, then the int mask, then a marker
      // argument passed as null.
      val localConstructor = BalanceCards::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, WalletInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
      localConstructor
	} else {
		localConstructorRef
	}
    return constructorToUse.newInstance(
        cards,
        coins,
        inr,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceCards?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    intAdapter.toJson(writer, value_.cards)
    writer.name("coins")
    longAdapter.toJson(writer, value_.coins)
    writer.name("inr")
    nullableWalletInfoAdapter.toJson(writer, value_.inr)
    writer.endObject()
  }
}

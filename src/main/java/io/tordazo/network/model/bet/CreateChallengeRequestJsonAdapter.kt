/*
 * Converts CreateChallengeRequest to and from a JSON object with Moshi, keeping one field adapter
 * per value type. fromJson reads names in any order and skips unknown ones. It tracks which
 * defaulted constructor parameters were read in an int mask, then builds the object in one of two
 * ways. If all of them were read, it calls the normal constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * every property back under the same names.
 */
package io.tordazo.network.model.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.tordazo.data.enums.PayoutMethod
import java.lang.reflect.Constructor

@Suppress("unused", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "KotlinConstantConditions", "FunctionName", "UNCHECKED_CAST", "UNUSED_EXPRESSION", "LocalVariableName", "DEPRECATION", "RedundantSuspendModifier", "UNUSED_VARIABLE", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments", "LocalVariableName", "RemoveRedundantQualifierName")
public class CreateChallengeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateChallengeRequest>() {
  /**
   * Each name's index here is the branch number selectName returns in fromJson, so reordering or
   * inserting names means renumbering those branches and their mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entryFee", "useWinningBalance",
      "currency", "maxSeat", "privateChallenge", "cardAllowed", "payMethod", "uniqueHash",
      "uniqueOrder", "bonusUsed")

  /**
   * The same instance reads and writes both entryFee and currency; the trailing name is the
   * property it was requested for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entryFee")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "useWinningBalance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxSeat")

  private val payoutMethodAdapter: JsonAdapter<PayoutMethod> =
      moshi.adapter(PayoutMethod::class.java, emptySet(), "payMethod")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "uniqueHash")

  /**
   * The boxed Double type lets a JSON null through, so bonusUsed is the only property fromJson may
   * leave as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bonusUsed")

  @Volatile
  private var constructorRef: Constructor<CreateChallengeRequest>? = null

  /**
   * The capacity of 44 is 21 characters of prefix, 22 for the class name and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateChallengeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateChallengeRequest {
    var entryFee: String? = null
    var useWinningBalance: Boolean = false
    var currency: String? = null
    var maxSeat: Int = 0
    var privateChallenge: Boolean = false
    var cardAllowed: Boolean = false
    var payMethod: PayoutMethod? = null
    var uniqueHash: Long = 0L
    var uniqueOrder: Long = 0L
    var bonusUsed: Double? = null
    // A cleared bit marks a defaulted parameter that was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice overwrites the earlier value, and its mask bit simply stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          entryFee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryFee",
              "entryFee", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          useWinningBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useWinningBalance",
              "useWinningBalance", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          maxSeat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSeat", "maxSeat",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          privateChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privateChallenge",
              "privateChallenge", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          cardAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardAllowed",
              "cardAllowed", reader)
          mask0 = mask0 and 0x20.inv()
        }
        // payMethod clears no mask bit because it has no default. Bit 0x40 therefore stays set,
        // and an absent payMethod is caught by missingProperty in either constructor branch.
        6 -> payMethod = payoutMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod",
            "payMethod", reader)
        7 -> {
          uniqueHash = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueHash",
              "uniqueHash", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          uniqueOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueOrder",
              "uniqueOrder", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // A JSON null is stored as null here and still counts as present.
          bonusUsed = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present, so the primary constructor can be used.
    if (mask0 == -960) {
      // The casts hold because reaching this branch proves entryFee and currency were read, and
      // their branches reject null.
      return CreateChallengeRequest(
          entryFee = entryFee as String,
          useWinningBalance = useWinningBalance,
          currency = currency as String,
          maxSeat = maxSeat,
          privateChallenge = privateChallenge,
          cardAllowed = cardAllowed,
          payMethod = payMethod ?: throw Util.missingProperty("payMethod", "payMethod", reader),
          uniqueHash = uniqueHash,
          uniqueOrder = uniqueOrder,
          bonusUsed = bonusUsed
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<CreateChallengeRequest> = this.constructorRef
          ?: CreateChallengeRequest::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              PayoutMethod::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. The constructor takes each set bit to mean that the matching parameter uses its
      // default, so unread values are ignored.
      return localConstructor.newInstance(
          entryFee,
          useWinningBalance,
          currency,
          maxSeat,
          privateChallenge,
          cardAllowed,
          payMethod ?: throw Util.missingProperty("payMethod", "payMethod", reader),
          uniqueHash,
          uniqueOrder,
          bonusUsed,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all ten properties in a fixed order, whatever their values; bonusUsed is the only one
   * that can reach its adapter as null.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateChallengeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entryFee")
    stringAdapter.toJson(writer, value_.entryFee)
    writer.name("useWinningBalance")
    booleanAdapter.toJson(writer, value_.useWinningBalance)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("maxSeat")
    intAdapter.toJson(writer, value_.maxSeat)
    writer.name("privateChallenge")
    booleanAdapter.toJson(writer, value_.privateChallenge)
    writer.name("cardAllowed")
    booleanAdapter.toJson(writer, value_.cardAllowed)
    writer.name("payMethod")
    payoutMethodAdapter.toJson(writer, value_.payMethod)
    writer.name("uniqueHash")
    longAdapter.toJson(writer, value_.uniqueHash)
    writer.name("uniqueOrder")
    longAdapter.toJson(writer, value_.uniqueOrder)
    writer.name("bonusUsed")
    nullableDoubleAdapter.toJson(writer, value_.bonusUsed)
    writer.endObject()
  }
}

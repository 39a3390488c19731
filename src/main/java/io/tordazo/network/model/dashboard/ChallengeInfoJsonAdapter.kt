/*
 * Converts ChallengeInfo to and from JSON with Moshi, handing each property to a per-type adapter
 * that is looked up once when this adapter is built. Reading walks the object key by key and keeps
 * each value in a local. For every defaulted property it sees, it clears one bit of a mask. After
 * the object ends, the mask chooses the construction route: the primary constructor when every
 * defaulted property was present, or else a reflectively found defaults constructor that fills in
 * the missing ones. Writing emits all thirty properties in declaration order. The read fails with
 * an exception when status, payMethod or currency is absent, or when any non-nullable property is
 * JSON null.
 */
package io.tordazo.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.RaiseInfo
import io.tordazo.data.enums.ChallengeResultType
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [ChallengeInfo].
 */
public class ChallengeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeInfo>() {
  /**
   * Key table in constructor-parameter order; selectName returns the index of the matched key, so
   * each when branch number below is that key's position here, and the same index is the mask bit
   * cleared for a defaulted property (for example "won" is index 19, and its branch clears bit 19
   * with 0xfff7ffff).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "friendly",
      "official", "cardAllowed", "followed", "payMethod", "currentSeat", "maxSeat", "currency",
      "stake", "platformFee", "entryFee", "cardDisallowedFee", "maxPrize", "topPrize", "myPoints",
      "myPlace", "result", "won", "createdTime", "challengeTime", "finishedTime", "creatorId",
      "creator", "participants", "extras", "pendingRaise", "privateChallenge", "joined")

  /**
   * Shared by id, createdTime, challengeTime, finishedTime and creatorId; the last argument only
   * names the first property for lookup error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val challengeStatusAdapter: JsonAdapter<ChallengeStatus> =
      moshi.adapter(ChallengeStatus::class.java, emptySet(), "status")

  /**
   * One adapter serves friendly, official, cardAllowed, followed and privateChallenge, all of
   * which reject JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "friendly")

  private val payoutMethodAdapter: JsonAdapter<PayoutMethod> =
      moshi.adapter(PayoutMethod::class.java, emptySet(), "payMethod")

  /**
   * Int::class.java is the primitive int type, so unlike nullableIntAdapter this one serves
   * properties that may not be null (currentSeat, maxSeat).
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "currentSeat")

  private val currencyAdapter: JsonAdapter<Currency> =
      moshi.adapter(Currency::class.java, emptySet(), "currency")

  /**
   * Shared by stake, platformFee, entryFee, cardDisallowedFee, maxPrize, topPrize and won.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "stake")

  /**
   * javaObjectType asks for the boxed Integer adapter, which lets JSON null through as Kotlin null
   * for myPoints and myPlace.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "myPoints")

  private val nullableChallengeResultTypeAdapter: JsonAdapter<ChallengeResultType?> =
      moshi.adapter(ChallengeResultType::class.java, emptySet(), "result")

  private val nullableOpponentInfoAdapter: JsonAdapter<OpponentInfo?> =
      moshi.adapter(OpponentInfo::class.java, emptySet(), "creator")

  /**
   * The parameterized List<OpponentInfo> type makes Moshi read each array element with the
   * OpponentInfo adapter.
   */
  private val listOfOpponentInfoAdapter: JsonAdapter<List<OpponentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpponentInfo::class.java),
      emptySet(), "participants")

  private val nullableExtrasInfoAdapter: JsonAdapter<ExtrasInfo?> =
      moshi.adapter(ExtrasInfo::class.java, emptySet(), "extras")

  private val nullableRaiseInfoAdapter: JsonAdapter<RaiseInfo?> =
      moshi.adapter(RaiseInfo::class.java, emptySet(), "pendingRaise")

  /**
   * Boxed Boolean so that joined can hold null, unlike privateChallenge, which goes through
   * booleanAdapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "joined")

  /**
   * Holds the defaults constructor after its first reflective lookup; Volatile makes a value
   * stored by one thread visible to others, and two racing first reads each look up the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChallengeInfo>? = null

  /**
   * Capacity 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 13 for
   * "ChallengeInfo" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChallengeInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ChallengeInfo {
    // Defaulted non-null properties start at placeholder zeros or false; if a key is absent, the
    // placeholder is still passed, but the defaults constructor replaces it because that
    // property's mask bit stays set.
    var id: Long = 0L
    // status, payMethod and currency start null and have no mask bit, so a null after the loop
    // means the key never appeared.
    var status: ChallengeStatus? = null
    var friendly: Boolean = false
    var official: Boolean = false
    var cardAllowed: Boolean = false
    var followed: Boolean = false
    var payMethod: PayoutMethod? = null
    var currentSeat: Int = 0
    var maxSeat: Int = 0
    var currency: Currency? = null
    var stake: Double = 0.0
    var platformFee: Double = 0.0
    var entryFee: Double = 0.0
    var cardDisallowedFee: Double = 0.0
    var maxPrize: Double = 0.0
    var topPrize: Double = 0.0
    // Nullable properties without a mask bit: an absent key and an explicit JSON null both leave
    // null here.
    var myPoints: Int? = null
    var myPlace: Int? = null
    var result: ChallengeResultType? = null
    var won: Double = 0.0
    var createdTime: Long = 0L
    var challengeTime: Long = 0L
    var finishedTime: Long = 0L
    var creatorId: Long = 0L
    var creator: OpponentInfo? = null
    // Starts null even though the property is non-null; bit 25 is cleared only after a non-null
    // list has been stored.
    var participants: List<OpponentInfo>? = null
    var extras: ExtrasInfo? = null
    var pendingRaise: RaiseInfo? = null
    var privateChallenge: Boolean = false
    var joined: Boolean? = null
    // -1 has all 32 bits set, and bit i stands for constructor parameter i. When all 20 defaulted
    // keys have been read, only bits 1, 6, 9, 16–18, 24, 26, 27 and 29–31 remain set, which gives
    // 0xed070242.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key runs its branch again, so the last value wins and the mask bit simply
      // stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown key with a structured
          // value leaves the reader at the next name.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id ends the read with unexpectedNull, which names the property and the
          // reader path, rather than keeping 0.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // No mask bit for status: it has no default, so its presence is checked only when the
        // constructor arguments are built.
        1 -> status = challengeStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> {
          friendly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendly",
              "friendly", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          official = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("official",
              "official", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardAllowed",
              "cardAllowed", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          followed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followed",
              "followed", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> payMethod = payoutMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod",
            "payMethod", reader)
        7 -> {
          currentSeat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSeat",
              "currentSeat", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          maxSeat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSeat", "maxSeat",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        10 -> {
          stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          platformFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformFee",
              "platformFee", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          entryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryFee",
              "entryFee", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          cardDisallowedFee = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardDisallowedFee", "cardDisallowedFee", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          maxPrize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrize",
              "maxPrize", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          topPrize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topPrize",
              "topPrize", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        // Nullable, so the value, null included, is stored directly with no check and no mask
        // change.
        16 -> myPoints = nullableIntAdapter.fromJson(reader)
        17 -> myPlace = nullableIntAdapter.fromJson(reader)
        18 -> result = nullableChallengeResultTypeAdapter.fromJson(reader)
        19 -> {
          won = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("won", "won", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
              "createdTime", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          challengeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeTime",
              "challengeTime", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          finishedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finishedTime",
              "finishedTime", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          creatorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId",
              "creatorId", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> creator = nullableOpponentInfoAdapter.fromJson(reader)
        25 -> {
          // A null list is rejected here, while an empty array is accepted and still clears bit
          // 25.
          participants = listOfOpponentInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("participants", "participants", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> extras = nullableExtrasInfoAdapter.fromJson(reader)
        27 -> pendingRaise = nullableRaiseInfoAdapter.fromJson(reader)
        28 -> {
          privateChallenge = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("privateChallenge", "privateChallenge", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> joined = nullableBooleanAdapter.fromJson(reader)
        else -> {}
      }
    }
    // endObject runs before construction, so a missing required property is reported only after
    // the whole object has been consumed.
    reader.endObject()
    // Equality means all 20 defaulted properties were read. Example: a payload without "won"
    // leaves bit 19 (0x80000) set, so mask0 is 0xed0f0242, and the reflective branch lets the
    // constructor supply won's default. On this branch the unchecked cast of participants holds,
    // because bit 25 is cleared only after a non-null list was assigned.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xed070242.toInt()) {
      // All properties with defaults were present, so the primary constructor can be used.
      ChallengeInfo(
        id = id,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        friendly = friendly,
        official = official,
        cardAllowed = cardAllowed,
        followed = followed,
        payMethod = payMethod ?: throw Util.missingProperty("payMethod", "payMethod", reader),
        currentSeat = currentSeat,
        maxSeat = maxSeat,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        stake = stake,
        platformFee = platformFee,
        entryFee = entryFee,
        cardDisallowedFee = cardDisallowedFee,
        maxPrize = maxPrize,
        topPrize = topPrize,
        myPoints = myPoints,
        myPlace = myPlace,
        result = result,
        won = won,
        createdTime = createdTime,
        challengeTime = challengeTime,
        finishedTime = finishedTime,
        creatorId = creatorId,
        creator = creator,
        participants = participants as List<OpponentInfo>,
        extras = extras,
        pendingRaise = pendingRaise,
        privateChallenge = privateChallenge,
        joined = joined
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ChallengeInfo> = this.constructorRef ?:
          ChallengeInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          ChallengeStatus::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, PayoutMethod::class.java, Integer.TYPE, Integer.TYPE,
          Currency::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Integer::class.javaObjectType, Integer::class.javaObjectType,
          ChallengeResultType::class.java, Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, OpponentInfo::class.java, List::class.java,
          ExtrasInfo::class.java, RaiseInfo::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The looked-up signature mirrors the Kotlin defaults constructor: the 30 property
            // types, then an Int mask and the DefaultConstructorMarker. Storing it lets later
            // reads skip getDeclaredConstructor.
            this.constructorRef = it
          }
      // Arguments follow parameter order. mask0 tells the constructor which arguments are
      // placeholders to replace with defaults, and the trailing null fills the marker parameter.
      // Absent status, payMethod or currency still throws missingProperty before the call.
      localConstructor.newInstance(
      id,
      status ?: throw Util.missingProperty("status", "status", reader),
      friendly,
      official,
      cardAllowed,
      followed,
      payMethod ?: throw Util.missingProperty("payMethod", "payMethod", reader),
      currentSeat,
      maxSeat,
      currency ?: throw Util.missingProperty("currency", "currency", reader),
      stake,
      platformFee,
      entryFee,
      cardDisallowedFee,
      maxPrize,
      topPrize,
      myPoints,
      myPlace,
      result,
      won,
      createdTime,
      challengeTime,
      finishedTime,
      creatorId,
      creator,
      participants,
      extras,
      pendingRaise,
      privateChallenge,
      joined,
      mask0,
      null
      )
    }
  }

  /**
   * Writes every property through the adapter used to read it. Because every defaulted property is
   * non-null and always written, feeding this output back to fromJson clears all 20 mask bits and
   * takes the primary-constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: ChallengeInfo?) {
    // This adapter handles only non-null instances; callers that may pass null need the nullSafe()
    // wrapper, which writes JSON null without reaching this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("status")
    challengeStatusAdapter.toJson(writer, value_.status)
    writer.name("friendly")
    booleanAdapter.toJson(writer, value_.friendly)
    writer.name("official")
    booleanAdapter.toJson(writer, value_.official)
    writer.name("cardAllowed")
    booleanAdapter.toJson(writer, value_.cardAllowed)
    writer.name("followed")
    booleanAdapter.toJson(writer, value_.followed)
    writer.name("payMethod")
    payoutMethodAdapter.toJson(writer, value_.payMethod)
    writer.name("currentSeat")
    intAdapter.toJson(writer, value_.currentSeat)
    writer.name("maxSeat")
    intAdapter.toJson(writer, value_.maxSeat)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("stake")
    doubleAdapter.toJson(writer, value_.stake)
    writer.name("platformFee")
    doubleAdapter.toJson(writer, value_.platformFee)
    writer.name("entryFee")
    doubleAdapter.toJson(writer, value_.entryFee)
    writer.name("cardDisallowedFee")
    doubleAdapter.toJson(writer, value_.cardDisallowedFee)
    writer.name("maxPrize")
    doubleAdapter.toJson(writer, value_.maxPrize)
    writer.name("topPrize")
    doubleAdapter.toJson(writer, value_.topPrize)
    writer.name("myPoints")
    // Nullable values are handed to their adapters as null; whether the key then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.myPoints)
    writer.name("myPlace")
    nullableIntAdapter.toJson(writer, value_.myPlace)
    writer.name("result")
    nullableChallengeResultTypeAdapter.toJson(writer, value_.result)
    writer.name("won")
    doubleAdapter.toJson(writer, value_.won)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("challengeTime")
    longAdapter.toJson(writer, value_.challengeTime)
    writer.name("finishedTime")
    longAdapter.toJson(writer, value_.finishedTime)
    writer.name("creatorId")
    longAdapter.toJson(writer, value_.creatorId)
    writer.name("creator")
    nullableOpponentInfoAdapter.toJson(writer, value_.creator)
    writer.name("participants")
    listOfOpponentInfoAdapter.toJson(writer, value_.participants)
    writer.name("extras")
    nullableExtrasInfoAdapter.toJson(writer, value_.extras)
    writer.name("pendingRaise")
    nullableRaiseInfoAdapter.toJson(writer, value_.pendingRaise)
    writer.name("privateChallenge")
    booleanAdapter.toJson(writer, value_.privateChallenge)
    writer.name("joined")
    nullableBooleanAdapter.toJson(writer, value_.joined)
    writer.endObject()
  }
}

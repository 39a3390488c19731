/*
 * Converts JSON objects to and from Quest, using one delegate adapter per field type across twelve
 * keys. Non-null keys reject an explicit JSON null, and each one clears its own bit in a mask as
 * it is read. Nullable keys clear no bit and stay null when absent. After the object ends, the
 * mask decides the path. If every tracked key arrived, the plain constructor is called. Otherwise
 * a cached, reflectively found defaults constructor fills the absent fields from their declared
 * defaults. toJson writes all twelve keys back in a fixed order.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.tordazo.utils.model.Currency
import java.lang.reflect.Constructor

class QuestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Quest>() {
    /**
     * The when branches below use these positions: 0 is createdDate and 11 is showOrText. Any
     * unlisted key gives -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "duration",
        "depositAmount", "currency", "id", "name", "rewards", "welcomeBonusType", "event",
        "itemType", "questStatus", "showOrText")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "createdDate")

    /**
     * Used only for duration. Being nullable, it stores a JSON null as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "duration")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "depositAmount")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * Non-null adapter shared by id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listOfQuestRewardAdapter: JsonAdapter<List<QuestReward>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestReward::class.java),
            emptySet(), "rewards")

    private val nullableWelcomeBonusTypeAdapter: JsonAdapter<WelcomeBonusType?> =
        moshi.adapter(WelcomeBonusType::class.java, emptySet(), "welcomeBonusType")

    private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java,
        emptySet(), "event")

    private val questItemTypeAdapter: JsonAdapter<QuestItemType> =
        moshi.adapter(QuestItemType::class.java, emptySet(), "itemType")

    private val questStatusAdapter: JsonAdapter<QuestStatus> =
        moshi.adapter(QuestStatus::class.java, emptySet(), "questStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showOrText")

    
    /**
     * Caches the reflective lookup. Concurrent first calls may each look it up, and the last store
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Quest>? = null

    override fun toString(): String {
        // 27 is the exact length of the result: 21 characters for the prefix, 5 for the class name
        // and 1 for the bracket.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Quest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Quest {
        // createdDate and showOrText start as 0L and false rather than null. Their constructor
        // slots are primitive long and boolean, and reflection cannot pass null into them. While
        // their bits stay set, the defaults replace these placeholders.
        var createdDate: Long? = 0L
        var duration: String? = null
        var depositAmount: Int? = null
        var currency: Currency? = null
        var id: String? = null
        var name: String? = null
        var rewards: List<QuestReward>? = null
        var welcomeBonusType: WelcomeBonusType? = null
        var event: Event? = null
        var itemType: QuestItemType? = null
        var questStatus: QuestStatus? = null
        var showOrText: Boolean? = false
        // Each bit matches a parameter's position: 1 createdDate, 16 id, 32 name, 64 rewards, 512
        // itemType, 1024 questStatus and 2048 showOrText.
        var mask0 = -1
        reader.beginObject()
        // A repeated key is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // createdDate
                    createdDate = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdDate", "createdDate", reader)
                    mask0 = mask0 and (1.inv())
                }
                // Nullable keys like this one clear no bit. Whether absent or null, they stay null
                // and do not affect which constructor runs.
                1 -> {
                    // duration
                    duration = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // depositAmount
                    depositAmount = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    // currency
                    currency = nullableCurrencyAdapter.fromJson(reader)
                }
                // An explicit JSON null for a non-null field throws through unexpectedNull rather
                // than falling back to a default.
                4 -> {
                    // id
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    // rewards
                    rewards = listOfQuestRewardAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rewards", "rewards", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    // welcomeBonusType
                    welcomeBonusType = nullableWelcomeBonusTypeAdapter.fromJson(reader)
                }
                8 -> {
                    // event
                    event = nullableEventAdapter.fromJson(reader)
                }
                9 -> {
                    // itemType
                    itemType = questItemTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    // questStatus
                    questStatus = questStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("questStatus", "questStatus", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    // showOrText
                    showOrText = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showOrText", "showOrText", reader)
                    mask0 = mask0 and (2048.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3698 is -1 minus 3697, the sum 1+16+32+64+512+1024+2048 of the seven tracked bits. So
        // this branch runs only when every one of those keys was read, and the !! assertions hold.
        if (mask0 == -3698) {
            // All parameters with defaults are set, invoke the constructor directly
            return Quest(
                createdDate!!,
                duration,
                depositAmount,
                currency,
                id!!,
                name!!,
                rewards!!,
                welcomeBonusType,
                event,
                itemType!!,
                questStatus!!,
                showOrText!!
            )
        } else {
            // At runtime MutableList::class.java is java.util.List, the same class the List
            // parameter compiles to, so the lookup matches. The signature ends with the int mask
            // and Moshi's marker type.
            val localConstructor: Constructor<Quest> = this.constructorRef ?:
                    Quest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, Int::class.javaObjectType, Currency::class.java,
                        String::class.java, String::class.java,
                        MutableList::class.java as Class<MutableList<QuestReward>>,
                        WelcomeBonusType::class.java, Event::class.java, QuestItemType::class.java,
                        QuestStatus::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent non-null fields go in as null or as their placeholders, and the set mask bits
            // swap in defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                createdDate,
                duration,
                depositAmount,
                currency,
                id,
                name,
                rewards,
                welcomeBonusType,
                event,
                itemType,
                questStatus,
                showOrText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Quest?) {
        // Refuses null. Callers must wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in. Null values from
        // the nullable fields are handed to the writer, whose serializeNulls setting decides
        // whether they appear.
        writer.beginObject()
        writer.name("createdDate")
        longAdapter.toJson(writer, value_.createdDate)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("depositAmount")
        nullableIntAdapter.toJson(writer, value_.depositAmount)
        writer.name("currency")
        nullableCurrencyAdapter.toJson(writer, value_.currency)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("rewards")
        listOfQuestRewardAdapter.toJson(writer, value_.rewards)
        writer.name("welcomeBonusType")
        nullableWelcomeBonusTypeAdapter.toJson(writer, value_.welcomeBonusType)
        writer.name("event")
        nullableEventAdapter.toJson(writer, value_.event)
        writer.name("itemType")
        questItemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("questStatus")
        questStatusAdapter.toJson(writer, value_.questStatus)
        writer.name("showOrText")
        booleanAdapter.toJson(writer, value_.showOrText)
        writer.endObject()
    }
}

/*
 * Describes one dashboard quest parsed from JSON and passed between Android components as a
 * Parcelable. Server fields arrive through Moshi, while itemType, questStatus and showOrText have
 * defaults and stay mutable for local display state. Derived flags classify the quest by its
 * event. A hand-written Creator and writeToParcel serialize every field in one shared order that
 * both sides must keep.
 */
package io.tordazo.data.dto.dashboard.quest

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.extensions.toText
import io.tordazo.utils.model.Currency

import java.util.Date
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Quest(
    @Json(name = "createdDate") val createdDate: Long = 0,
    @Json(name = "duration") val duration: String?,
    @Json(name = "depositAmount") val depositAmount: Int?,
    @Json(name = "currency") val currency: Currency?,
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "rewards") val rewards: List<QuestReward> = emptyList(),

    @Json(name = "welcomeBonusType") val welcomeBonusType: WelcomeBonusType?,
    @Json(name = "event") val event: Event?,

    //Optional
    var itemType: QuestItemType = QuestItemType.ITEM,
    var questStatus: QuestStatus = QuestStatus.ACTIVE,
    var showOrText: Boolean = true,
) : Parcelable {

    /**
     * createdDate is treated as epoch milliseconds and formatted with the abbreviated-month, day,
     * four-digit-year pattern.
     */
    fun getCompletedDate(context: Context): String {
        return Date(createdDate).toText(context, "MMM d, yyyy")
    }

    val isChallengeType: Boolean get() {
        return ((event == Event.CREATE_CHALLENGE)
                || (event == Event.ACCEPT_CHALLENGE)
                || (event == Event.JOIN_CHALLENGE))
    }

    /**
     * A welcome bonus counts as a deposit unless its currency is COINS, so a null currency also
     * counts.
     */
    val isDepositType: Boolean get() {
        return ((event == Event.DEPOSIT)
                || ((event == Event.WELCOME_BONUS) && (currency != Currency.COINS)))
    }

    val isTopupType: Boolean get() {
        return (event == Event.TOP_UP)
    }

    val isNewTeamType: Boolean get() {
        //return if quest type is new team, it will return true
        return (event == Event.CREATE_TEAM)
    }

    /**
     * Returns true as soon as any reward has type GST_BONUS; an empty reward list gives false.
     */
    fun hasGST(): Boolean {
        for (it in rewards) {
            if (it.type == RewardTypes.GST_BONUS) {
                return true
            }
        }
        return false
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both. Each nullable value is preceded by a 0/1 presence
     * flag, and rewards by their count.
     */
    class Creator : Parcelable.Creator<Quest> {
        override fun createFromParcel(parcel: Parcel): Quest {
            return Quest(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(Quest::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<QuestReward>().apply { parcel.readInt().let { count -> repeat(count) { add(parcelableCreator<QuestReward>().createFromParcel(parcel)) } } },
                if (parcel.readInt() == 0) null else WelcomeBonusType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Event.valueOf(parcel.readString()!!),
                QuestItemType.valueOf(parcel.readString()!!),
                QuestStatus.valueOf(parcel.readString()!!),
                (parcel.readInt() != 0),
            )
        }

        override fun newArray(size: Int): Array<Quest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name and restored with valueOf, so each written name must still match a
     * constant when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createdDate)
        dest.writeString(duration)
        if (depositAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(depositAmount)
        }
        dest.writeParcelable(currency, flags)
        dest.writeString(id)
        dest.writeString(name)

        // Count first, so the Creator knows how many QuestReward entries to read back.
        dest.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(dest, flags) }

        if (welcomeBonusType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(welcomeBonusType.name)
        }

        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(event.name)
        }
        dest.writeString(itemType.name)
        dest.writeString(questStatus.name)
        // Boolean stored as 1 or 0; the Creator treats any nonzero value as true.
        dest.writeInt(if (showOrText) 1 else 0)
    }
}

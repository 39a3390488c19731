/*
 * Describes a purchasable booster card with prices, effects and the player positions each effect
 * applies to, and passes it through a Parcel. The Parcel constructor reads fields in the order
 * writeToParcel writes them, including the two position lists and the rarity stored by enum name.
 * getCardEffect compares a player's position against both lists to classify the card's effect for
 * that player.
 */
package io.tordazo.data.dto.cardshop

import android.os.Parcel
import android.os.Parcelable

import io.tordazo.network.model.booster.cards.CardRarityType
import io.tordazo.utils.model.CardType

class BoosterCard(
    val id: Long,
    val name: String,
    val positiveEffect: String,
    val negativeEffect: String,
    val imageUrl: String,
    val duration: Int,
    var cardsAmount: Int,
    val expiredTime: Long = 0,
    val positivePositions: List<String>,
    val negativePositions: List<String>,
    var priceCoin: Int,
    var priceInr: Double,
    val rarityType: CardRarityType = CardRarityType.COMMON
) : Parcelable {
    /**
     * Throws if a string was written as null. It also throws if the rarity name is not a
     * CardRarityType constant, since valueOf accepts only exact names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readDouble(),
        CardRarityType.valueOf(parcel.readString()!!)
    )

    /**
     * Matches positions ignoring case, and tests BOTH first so that POSITIVE cannot shadow it.
     * With positivePositions ["FWD"] and negativePositions ["fwd", "DEF"], "Fwd" gives BOTH, "def"
     * gives NEGATIVE, and "GK" or empty lists give NONE.
     */
    fun getCardEffect(playerPosition: String): CardType {
        return when {
            (positivePositions.any { it.equals(playerPosition, ignoreCase = true) }) &&
                    (negativePositions.any { it.equals(playerPosition, ignoreCase = true) }) ->
                CardType.BOTH
            positivePositions.any { it.equals(playerPosition, ignoreCase = true) } ->
                CardType.POSITIVE
            negativePositions.any { it.equals(playerPosition, ignoreCase = true) } ->
                CardType.NEGATIVE
            else -> CardType.NONE
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(positiveEffect)
        parcel.writeString(negativeEffect)
        parcel.writeString(imageUrl)
        parcel.writeInt(duration)
        parcel.writeInt(cardsAmount)
        parcel.writeLong(expiredTime)
        parcel.writeStringList(positivePositions)
        parcel.writeStringList(negativePositions)
        parcel.writeInt(priceCoin)
        parcel.writeDouble(priceInr)
        parcel.writeString(rarityType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoosterCard> {
        override fun createFromParcel(parcel: Parcel): BoosterCard {
            return BoosterCard(parcel)
        }

        override fun newArray(size: Int): Array<BoosterCard?> {
            return arrayOfNulls(size)
        }
    }

}

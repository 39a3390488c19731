/*
 * Holds a card purchase result; every property has a default, so a JSON object missing any of the
 * five keys still produces an instance.
 */
package io.tordazo.data.dto.cardshop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PurchaseCardResponse(
  @Json(name = "coinsSpentInShop")
  public val coinsSpentInShop: Int = 0,
  @Json(name = "inrSpentInShop")
  public val inrSpentInShop: Double = 0.0,
  @Json(name = "numberPurchasesInShop")
  public val numberPurchasesInShop: Int = 0,
  @Json(name = "purchaseId")
  public val purchaseId: String = "",
  @Json(name = "taskId")
  public val taskId: Long = 0L,
)

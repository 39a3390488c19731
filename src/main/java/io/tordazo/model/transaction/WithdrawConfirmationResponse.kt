package io.tordazo.model.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WithdrawConfirmationResponse(@Json(name = "amount") val amount: Int =0,
                                   @Json(name = "tds") val tds: Double =0.0,
                                   @Json(name = "netPayout") val netPayout: Double =0.0,
                                   @Json(name = "tdsDetail") val tdsDetail: TDSDetail?,
                                   @Json(name = "retryInfo", ignore = true) var retryInfo: java.util.ArrayList<FailedWithdrawalResponse> = ArrayList()){


    /**
     * Negative amounts count as 0, and retry amounts are added by absolute value. For example,
     * amount 100 with retries -20 and 30 gives 150.
     */
    fun getWithdrawAmount() : Double{
        var withdrawAmount = if(amount >0) amount.toDouble() else 0.0
        for (retry in retryInfo){
            withdrawAmount += Math.abs(retry.amount).toDouble()
        }
        return withdrawAmount
    }


}

/*
 * Click handler that closes the buy-card processing dialog, then shows the receipt only when
 * DataManager holds receipt data.
 */
package io.tordazo.ui.component.main

import android.view.View
import io.tordazo.utils.DataManager

internal class BuyCardProcessingClickHandler(private val activity: TordaZoBaseActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.dialogBuycardProcessing?.dismiss()
        DataManager.buyCardReceiptData?.let {
            activity.showBuyCardReceipt(it)
        }
    }
}

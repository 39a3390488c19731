/*
 * Maps each UPI app to its Android package name, instrument type, display name and icon drawable.
 * The two PhonePe entries share a label and icon, and PAYPAGE alone uses the PAY_PAGE type, with
 * an empty package name and label.
 */
package io.tordazo.enums

import io.tordazo.R

enum class PaymentUPIApp(val packageName: String, val type: PaymentInstrumentType,  val displayName: String, val iconRes: Int) {
    GPAY("com.google.android.apps.nbu.paisa.user", PaymentInstrumentType.UPI_INTENT, "Google Pay", R.drawable.gpay),
    PATTM("net.one97.paytm", PaymentInstrumentType.UPI_INTENT, "Paytm", R.drawable.paytm),
    PHONEPE("com.phonepe.app", PaymentInstrumentType.UPI_INTENT, "PhonePe", R.drawable.phonepe),
    PHONEPEPREPRD("com.phonepe.app.preprod", PaymentInstrumentType.UPI_INTENT, "PhonePe", R.drawable.phonepe),
    PAYPAGE("", PaymentInstrumentType.PAY_PAGE, "", -1)
}

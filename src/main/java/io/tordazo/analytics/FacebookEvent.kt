/*
 * Reports sign-up and coin events to Facebook App Events. Each call builds its own Bundle and a
 * new AppEventsLogger from the given Context, so no state is kept between calls.
 */
package io.tordazo.analytics

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import io.tordazo.data.enums.AuthMethod

class FacebookEvent {
    companion object {
        fun logCompleteRegistrationEvent(context: Context, authMethod: AuthMethod) {
            // Every AuthMethod other than USER_PASS is reported with the Facebook value.
            val method = if (authMethod == AuthMethod.USER_PASS) AnalyticsManager.PARAM_VALUE_AUTH_METHOD_EMAIL else AnalyticsManager.PARAM_VALUE_AUTH_METHOD_FACEBOOK
            val params = Bundle()
            params.putString("fb_registration_method", method)
            AppEventsLogger.newLogger(context).logEvent("sign_up", params)
        }

        fun logInAppPurchaseEvent(context: Context, coin: Int) {
            val params = Bundle()
            params.putString("item_name", AnalyticsManager.PARAM_VALUE_ITEM_NAME)
            params.putString("virtual_currency_name", AnalyticsManager.PARAM_VALUE_VIRTUAL_CURRENCY_NAME)
            // The coin count is sent as text, for example 5000 becomes "5000".
            params.putString("value", coin.toString())
            AppEventsLogger.newLogger(context).logEvent("earn_virtual_currency", params)
        }

    }

}

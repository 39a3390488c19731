// Stand-in for Google's User Messaging Platform (UMP), the consent library of Google Mobile Ads:
// no consent server or form is reachable here. ConsentInformation keeps the consent status; a
// consent form is shown while consent is required, that is until the user has answered one, and
// the privacy options form whenever asked. A shown form stays open until a test answers it
// (answerForm), which records the answer and closes the form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();
    private static String openForm;
    private static ConsentForm.OnConsentFormDismissedListener openFormListener;

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentInformation.isConsentRequired()) {
            show("consent", listener);
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        show("privacy options", listener);
    }

    private static void show(String form, ConsentForm.OnConsentFormDismissedListener listener) {
        openForm = form;
        openFormListener = listener;
    }

    /** The form on screen: "consent", "privacy options", or null when none is. */
    public static String getOpenForm() {
        return openForm;
    }

    /** What the user does on the open form: answers it (the answer is kept) and the form closes. */
    public static void answerForm() {
        ConsentForm.OnConsentFormDismissedListener listener = openFormListener;
        closeForm();
        consentInformation.obtained();
        listener.onConsentFormDismissed(null);
    }

    static void closeForm() {
        openForm = null;
        openFormListener = null;
    }
}

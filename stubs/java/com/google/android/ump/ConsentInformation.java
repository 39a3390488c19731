// Stand-in for Google's User Messaging Platform: the consent status kept on this device. An update
// finds consent required until the user has answered a consent form; privacy options are always
// required. reset() forgets the status and closes any open form.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final int UNKNOWN = 0;
    private static final int REQUIRED = 2;
    private static final int OBTAINED = 3;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public enum PrivacyOptionsRequirementStatus { REQUIRED }

    private int consentStatus = UNKNOWN;

    ConsentInformation() {
    }

    /** Answers on the main looper, as the SDK does. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        if (consentStatus != OBTAINED) {
            consentStatus = REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return consentStatus == OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void reset() {
        consentStatus = UNKNOWN;
        UserMessagingPlatform.closeForm();
    }

    boolean isConsentRequired() {
        return consentStatus == REQUIRED;
    }

    void obtained() {
        consentStatus = OBTAINED;
    }
}

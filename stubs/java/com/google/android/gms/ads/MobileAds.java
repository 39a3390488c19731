// Stand-in for Google Mobile Ads: there is no ad server here, so there is nothing to set up;
// initialized tells that the app has started the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}

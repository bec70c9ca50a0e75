// Stand-in for the Google Mobile Ads SDK's MobileAds (not served here): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Empty, unlike the SDK, which starts its ad service.
     */
    public static void initialize(Context context) {
    }

    // The listener is never called back: no ad service is started.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}

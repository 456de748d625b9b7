/*
 * Stand-in for the StartApp ad SDK (an ad service, not served): it shows no ads and logs what the
 * app sets, under the tag "StartApp".
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init appId=" + appId + " returnAds=" + returnAds);
    }

    public static void setTestAdsEnabled(boolean enabled) {
        Log.i("StartApp", "testAds=" + enabled);
    }
}

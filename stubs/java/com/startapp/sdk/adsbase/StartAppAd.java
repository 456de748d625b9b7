/*
 * Stand-in for the StartApp ad SDK (an ad service, not served): no ad is ever ready, so showAd
 * shows nothing. The settings are logged under the tag "StartApp".
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }

    public static void disableSplash() {
        Log.i("StartApp", "splash=off");
    }

    public static void enableAutoInterstitial() {
        Log.i("StartApp", "autoInterstitial=on");
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        Log.i("StartApp", "activitiesBetweenAds=" + preferences.activitiesBetweenAds);
    }
}

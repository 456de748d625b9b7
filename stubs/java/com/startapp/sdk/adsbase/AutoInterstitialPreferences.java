/*
 * Stand-in for the StartApp ad SDK (an ad service, not served): the auto-interstitial settings.
 */
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}

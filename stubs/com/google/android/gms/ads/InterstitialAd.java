// Stand-in for Google Mobile Ads' interstitial (play-services-ads, which no registry here serves):
// it shows no ad and only logs what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd " + adUnitId);
    }

    /**
     * Only logs, unlike the real interstitial, which displays a loaded ad full screen.
     */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}

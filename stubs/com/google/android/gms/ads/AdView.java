// Stand-in for Google Mobile Ads' banner view (play-services-ads, which no registry here serves):
// it shows no ad and only logs the load it is asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs, unlike the real banner, which requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd");
    }
}

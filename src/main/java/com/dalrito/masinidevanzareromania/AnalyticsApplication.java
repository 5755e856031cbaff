/*
 * Application subclass that fetches the analytics singleton when the process starts and hands out
 * one shared tracker, built from an XML config on the first getTracker call and cached in a static
 * field.
 */
package com.dalrito.masinidevanzareromania;

import android.app.Application;

import com.dalrito.usedcarsforsalepakistan.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    private static Tracker tracker;
    private static GoogleAnalytics analytics;

    synchronized public Tracker getTracker() {
        // Depends on onCreate having already set analytics.
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);
    }
}

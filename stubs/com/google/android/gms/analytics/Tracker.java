// Stand-in for Google Analytics' Tracker (play-services-analytics, which no registry here
// serves): it sends nothing and logs each hit under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String name;

    Tracker(String name) {
        this.name = name;
    }

    /**
     * Only logs; the real tracker sends the hit to Analytics.
     */
    public void send(Map<String, String> hit) {
        Log.i("Tracker", name + " " + hit);
    }
}

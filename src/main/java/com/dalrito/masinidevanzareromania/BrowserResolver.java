package com.dalrito.masinidevanzareromania;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Finds an installed browser that can show a Custom Tab.
 */
public class BrowserResolver {
    static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /**
     * Returns the package of the first app that handles an http VIEW intent and also serves the
     * Custom Tabs service, or null when there is none.
     */
    public static String findCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The address is never opened. It only forms an intent that browsers resolve.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // The first match in the order the package manager returns wins when several browsers
        // qualify.
        for (ResolveInfo info : packageManager.queryIntentActivities(viewIntent, 0)) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            // Restricts the service lookup to this one app.
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}

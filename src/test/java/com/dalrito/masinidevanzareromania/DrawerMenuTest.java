/*
 * Drives each item of the navigation drawer menu and checks the intent it starts and that the
 * drawer closes afterwards. The store links are first made to resolve only over https, then a
 * market handler is added, and both store items are expected to switch from the web address to the
 * market scheme once that handler exists. Activity checking is on for those lookups so resolution
 * depends on the faked handlers, then off for share and privacy. Each choice is also expected to
 * log a Tracker event naming its action.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /** DrawerLayout moves its drawer only in computeScroll, which Robolectric never draws for. */
    static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms, about 1.6 seconds of fake time, give the drawer's settle animation
        // time to finish; each step advances the looper clock and then lets the drawer take one
        // animation step.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Registers a fake activity in its own package that accepts VIEW intents with the given
     * scheme, so resolution for that scheme succeeds while activity checking is on.
     */
    private static void handle(Main2Activity activity, String scheme) {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName handler = new ComponentName("com.example." + scheme, "com.example.Viewer");
        packageManager.addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(handler, filter);
    }

    /**
     * Opens the drawer without animation, fires the menu item, lets the drawer slide shut and
     * returns the next intent the activity started, or null when there is none.
     */
    private static Intent select(Main2Activity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.container);
        drawer.openDrawer(Gravity.START, false);
        NavigationView navigation = activity.findViewById(R.id.navew);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // getNextStartedActivity removes the intent it returns, so successive selections each read
        // the next started intent in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachItemStartsItsPageAndClosesTheDrawer() {
        Main2Activity activity = HomeListTest.launch();
        // With checking on, Robolectric throws when an intent resolves to no registered activity,
        // so each store link must resolve against the handlers added here.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle(activity, "https");
        String app = activity.getPackageName();

        assertEquals("https://play.google.com/store/apps/details?id=" + app,
                select(activity, R.id.rate).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.usedcarsforsale_pro",
                select(activity, R.id.remove_ads).getDataString());
        // Once a market handler exists, both store items are expected to use the market scheme
        // instead of the web address.
        handle(activity, "market");
        assertEquals("market://details?id=" + app, select(activity, R.id.rate).getDataString());
        assertEquals("market://details?id=com.example.usedcarsforsale_pro",
                select(activity, R.id.remove_ads).getDataString());
        // Checking is turned off because no handler is registered here for the share chooser or
        // the privacy page.
        shadowOf(activity.getApplication()).checkActivities(false);

        // Share is expected to start a chooser, so the send intent is read from its EXTRA_INTENT
        // extra.
        Intent share = select(activity, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Install this app:\nhttps://play.google.com/store/apps/details?id=" + app,
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("https://www.freeprivacypolicy.com/privacy/view/PRIVACY_POLICY_ID",
                select(activity, R.id.privacy).getDataString());
        // Each menu choice should have logged a Tracker line containing action=<name> followed by
        // a comma; the comma stops one name from matching as the prefix of a longer one.
        String events = ShadowLog.getLogsForTag("Tracker").toString();
        for (String event : new String[] {"Rate", "Remove Ads", "Share", "Privacy"}) {
            assertTrue(events, events.contains("action=" + event + ","));
        }
    }
}

/*
 * Checks what tapping a row of the home list does. With a browser that serves Custom Tabs
 * installed, the row's URL is started in that browser's package with a keep-alive extra naming the
 * app's service, and an interstitial is shown at most once per 30 seconds of looper time. Shows
 * and loads are counted from the InterstitialAd log tag. The cooldown flag is static, so it is
 * reset before each test; without such a browser a tap is expected to start nothing.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OpenSiteTest {
    private static final String BROWSER = "com.example.browser";

    @Before
    public void resetCooldown() {
        // The flag is static and can keep its value from an earlier test, which could block the
        // first ad here.
        Main2Activity.adCooldownReady = true;
    }

    /**
     * Registers an activity in a fake browser package that handles browsable http VIEW intents and
     * a service answering the Custom Tabs connection action, the two things BrowserResolver checks
     * for.
     */
    private static void installBrowser(Main2Activity activity) {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName browserActivity = new ComponentName(BROWSER, BROWSER + ".Browser");
        packageManager.addActivityIfNotPresent(browserActivity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browserActivity, view);
        ComponentName tabsService = new ComponentName(BROWSER, BROWSER + ".TabsService");
        packageManager.addServiceIfNotPresent(tabsService);
        packageManager.addIntentFilterForService(tabsService,
                new IntentFilter(BrowserResolver.ACTION_CUSTOM_TABS_CONNECTION));
    }

    /**
     * Clicks the row's item view and drains the main looper so the click's effects, including any
     * ad shown, are done before the checks.
     */
    private static void tap(Main2Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.programmingList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts InterstitialAd log lines that begin with show, leaving load lines out.
     */
    private static long shows() {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith("show")).count();
    }

    @Test
    public void tapOpensSiteInBrowserTabWithOneInterstitialPer30Seconds() throws Exception {
        Main2Activity activity = HomeListTest.launch();
        installBrowser(activity);

        // Position 1 is the first site under the header at position 0.
        tap(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://www.apnigari.com/", started.getDataString());
        assertEquals(BROWSER, started.getPackage());
        Intent keepAlive = started.getParcelableExtra("android.support.customtabs.extra.KEEP_ALIVE");
        assertEquals(KeepAliveService.class.getName(), keepAlive.getComponent().getClassName());
        assertEquals(1, shows());
        // After a show, the next ad is expected to load within 5 seconds, adding exactly one line
        // for the tag.
        long loads = ShadowLog.getLogsForTag("InterstitialAd").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(loads + 1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // A second tap soon after still opens its site, but no new interstitial is shown, as the
        // count stays 1.
        tap(activity, 2);
        assertEquals("https://autolook.com.pk/cars-for-sale/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, shows());
        RecyclerView list = activity.findViewById(R.id.programmingList);
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        // A press held 1000 ms before release must still count as a click that opens position 3's
        // site, and it may start only one intent.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.autospak.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Since the first show, 5 + 1 + 30 = 36 seconds of looper time have passed, beyond the 30
        // second cooldown, so the next tap shows a second ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(activity, 2);
        assertEquals(2, shows());

        // Earlier intents are cleared so that the null check below sees only what the header tap
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        // Position 0 is the header row, which is expected to start nothing.
        tap(activity, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tapWithoutCustomTabsBrowserStartsNothing() {
        // No browser is installed in this test, so BrowserResolver finds no Custom Tabs package
        // and the tap is expected to start no intent.
        Main2Activity activity = HomeListTest.launch();
        tap(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

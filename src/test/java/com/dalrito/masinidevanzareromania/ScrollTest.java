/*
 * Checks how scrolling the home list moves the bars around it. The first test expects a short
 * scroll to leave the banner in place, a longer one to push the banner and bottom bar below the
 * layout, and a scroll back up, once the fragment's scroll listener is enabled again, to restore
 * the banner. The second feeds nested scrolls straight to the list and expects the bottom bar to
 * slide out by its own height and back.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollTest {

    /**
     * Two seconds of looper time let any hide or show animation started by the scroll run to the
     * end before positions are read.
     */
    private static void scroll(RecyclerView list, int dy) {
        list.scrollBy(0, dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The listener is blocked for 700 ms of real time by a background task. */
    private static void waitForScrollListener() throws InterruptedException {
        // Polls up to 40 times 50 ms, 2 seconds of wall-clock time and well over the 700 ms block;
        // idling the fake looper would not move real time forward.
        for (int i = 0; i < 40 && !FavoriteFragment.scrollEnabled; i++) {
            Thread.sleep(50);
        }
        assertTrue(FavoriteFragment.scrollEnabled);
    }

    @Test
    public void scrollDownHidesBarsAndScrollUpBringsThemBack() throws Exception {
        // The flag is static and may have been left false by another test, so it is set before the
        // launch.
        FavoriteFragment.scrollEnabled = true;
        Main2Activity activity = HomeListTest.launch();
        RecyclerView list = activity.findViewById(R.id.programmingList);
        View layout = activity.findViewById(R.id.layout);
        View banner = activity.findViewById(R.id.adView);
        int bannerTop = banner.getTop();
        // Before any scroll, the banner must sit fully inside the layout.
        assertTrue(banner.getBottom() <= layout.getHeight());

        scroll(list, 40);
        assertEquals(bannerTop, banner.getTop());

        // Together with the 40 pixels before, 240 pixels down are expected to move the banner and
        // the bottom bar fully below the layout's bottom edge.
        scroll(list, 200);
        assertTrue(banner.getTop() >= layout.getHeight());
        View bar = activity.findViewById(R.id.navigation);
        int[] barAt = new int[2];
        // getLocationInWindow is used for the bar because a translation moves it without changing
        // getTop.
        bar.getLocationInWindow(barAt);
        assertTrue(barAt[1] >= layout.getHeight());

        // The scroll-up check needs the listener enabled again, so the test waits for the flag
        // first.
        waitForScrollListener();
        scroll(list, -100);
        assertEquals(bannerTop, banner.getTop());
    }

    @Test
    public void verticalNestedScrollSlidesTheBottomBar() {
        Main2Activity activity = HomeListTest.launch();
        RecyclerView list = activity.findViewById(R.id.programmingList);
        View bar = activity.findViewById(R.id.navigation);
        // The behaviour keeps the height that the bar had when a layout began, so lay it out again.
        bar.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();

        // A horizontal start finds no parent that accepts it, while a vertical one does.
        assertFalse(list.startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL));
        assertTrue(list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL));
        // 30 pixels down with nothing left over should make the bar's behaviour hide it; after a
        // second its translation should equal its full height, within half a pixel.
        list.dispatchNestedScroll(0, 30, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.5f);

        // Scrolling 30 back up should return the translation to 0; the nested scroll is then
        // stopped so it does not stay open.
        list.dispatchNestedScroll(0, -30, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, bar.getTranslationY(), 0.5f);
        list.stopNestedScroll();
    }
}

/*
 * Checks the bottom navigation bar of the home activity. Choosing the favorite item should open
 * the side drawer while the selection stays on the first item. Choosing the first item again
 * should keep a single fragment, show it and turn off the static back-key flag. A second reselect
 * of the first item should hide the fragment's web view, so the test makes that view visible first
 * to see both outcomes.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    /**
     * Clicks the item's view as a tap would, then idles the main looper so the work posted by the
     * selection is done before anything is asserted.
     */
    private static void select(BottomNavigationView bar, int itemId) {
        bar.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favoriteOpensDrawerAndHomeAgainRefreshesTheList() {
        Main2Activity activity = HomeListTest.launch();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        DrawerLayout drawer = activity.findViewById(R.id.container);

        select(bar, R.id.navigation_favorite);
        DrawerMenuTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The favorite item is expected to open the drawer without becoming the selected item.
        assertEquals(R.id.navigation_1, bar.getSelectedItemId());
        drawer.closeDrawer(Gravity.START, false);

        FragmentManager fragments = activity.getSupportFragmentManager();
        FavoriteFragment home = (FavoriteFragment) fragments.findFragmentByTag(R.id.navigation_1 + "");
        // The web view and the back-key flag are set by hand so that the reselect below can be
        // seen to keep the first and reset the second.
        home.webView.setVisibility(View.VISIBLE);
        FavoriteFragment.backKeyEnabled = true;
        select(bar, R.id.navigation_1);
        assertEquals(1, fragments.getFragments().size());
        assertFalse(home.isHidden());
        assertFalse(FavoriteFragment.backKeyEnabled);
        assertEquals(View.VISIBLE, home.webView.getVisibility());

        // Selecting the already selected item a second time is the case expected to hide the web
        // view.
        select(bar, R.id.navigation_1);
        assertEquals(View.GONE, home.webView.getVisibility());
    }
}

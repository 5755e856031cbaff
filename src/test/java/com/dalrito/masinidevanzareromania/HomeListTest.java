/*
 * Checks the home list the main activity shows at launch and how its adapter binds rows. The first
 * test expects the app's own country header first, then its sites, with the same 143 entries as
 * the catalog of search sites in some order, plus tracker, banner and interstitial log lines and a
 * launch counter kept in shared preferences. The second builds an adapter directly and binds one
 * holder to a header, then a site, then the header again. launch() is shared with the other test
 * classes.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    /**
     * Builds the activity through setup, then drains the main looper so that work posted during
     * creation is done before callers look up views or fragments.
     */
    static Main2Activity launch() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * positions on screen can be read here.
     */
    private static String rowText(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Joins icon name, title and URL with a separator so two lists of items can be compared as
     * sorted strings.
     */
    private static String key(MenuItem item) {
        return item.iconName + "|" + item.title + "|" + item.url;
    }

    @Test
    public void launchShowsOwnSectionFirstThenTheRestAndCountsLaunches() {
        Main2Activity activity = launch();
        RecyclerView list = activity.findViewById(R.id.programmingList);
        // Position 0 is the header for the app's own country and position 1 its first site.
        assertEquals("Pakistan", rowText(list, 0));
        assertEquals("ApniGari", rowText(list, 1));

        View header = list.findViewHolderForAdapterPosition(0).itemView;
        View site = list.findViewHolderForAdapterPosition(1).itemView;
        // A header row hides its image view, while a site row shows one that holds a drawable.
        assertEquals(View.GONE, header.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, site.findViewById(R.id.imageView).getVisibility());
        assertNotNull(((ImageView) site.findViewById(R.id.imageView)).getDrawable());

        FavoriteFragment home = (FavoriteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(R.id.navigation_1 + "");
        // PK Motors at index 9 and the Germany entry at index 10 mark where the app's own section
        // ends and the rest of the list begins.
        assertEquals("PK Motors", home.pinnedItems.get(9).title);
        assertEquals("Germany", home.pinnedItems.get(10).title);
        List<String> shown = new ArrayList<>();
        for (MenuItem item : home.pinnedItems) shown.add(key(item));
        List<String> catalog = new ArrayList<>();
        for (MenuItem item : CarSiteCatalog.getSearchSites()) catalog.add(key(item));
        // Comparing sorted keys checks that the pinned list holds exactly the catalog's entries,
        // duplicates included, whatever their order; the fixed size of 143 keeps a list that is
        // empty on both sides from passing.
        assertEquals(143, shown.size());
        Collections.sort(shown);
        Collections.sort(catalog);
        assertEquals(catalog, shown);

        // Only the first line of each tag is read: the tracker's screen event, the banner's load
        // and the interstitial's load with its unit id.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.matches("global_tracker .*action=Main.*"));
        assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
        assertEquals("loadAd " + activity.getString(R.string.interstitial_id),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);

        // The counter is read after the first launch; a second launch should set launchCount to
        // that value and store one more, so if the first launch left 1, the second sets
        // launchCount to 1 and stores 2.
        int count = activity.getSharedPreferences("shared", Context.MODE_PRIVATE).getInt("counter", 0);
        launch();
        assertEquals(count, Main2Activity.launchCount);
        assertEquals(count + 1, activity.getSharedPreferences("shared", Context.MODE_PRIVATE).getInt("counter", 0));
    }

    @Test
    public void recycledRowSwitchesBetweenHeaderAndSite() {
        // The first item stands for the header at the top of the home list and the second for a
        // site row.
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("com.dalrito.usedcarsforsalepakistan", "Pakistan", ""));
        items.add(new MenuItem("pakwheels", "PakWheels", "http://www.pakwheels.com/used-cars/"));
        ItemAdapter adapter = new ItemAdapter(items);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // One holder is created with view type 0 and bound three times to mimic RecyclerView
        // reusing a row for items of a different kind.
        ItemAdapter.ItemHolder holder = adapter.createHolder(parent, 0);

        adapter.bindItem(holder, 0);
        adapter.bindItem(holder, 1);
        assertEquals(View.VISIBLE, holder.icon.getVisibility());
        assertNotNull(holder.icon.getDrawable());
        // 0xFFFFFFFF is opaque white as an ARGB int, expected as the card background of a site
        // row.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) holder.card.getBackground()).getColor());
        assertEquals(Gravity.LEFT, holder.title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Binding the header again must undo the site binding: the icon hides and the title is
        // centred again, which fails if binding sets these fields for only one kind of row.
        adapter.bindItem(holder, 0);
        assertEquals(View.GONE, holder.icon.getVisibility());
        assertEquals(Gravity.CENTER_HORIZONTAL, holder.title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}

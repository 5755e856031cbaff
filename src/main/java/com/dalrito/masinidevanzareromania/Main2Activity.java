/*
 * Main screen with a drawer, a bottom navigation bar, a fragment container, a banner ad and an
 * interstitial ad inside a ConstraintLayout. onCreate counts launches in shared preferences, logs
 * an analytics event, wires the navigation listeners, selects the first tab so that showFragment
 * adds a FavoriteFragment, registers a scroll callback that switches the root between two
 * constraint sets, and loads ads. Drawer items open store pages, a share chooser or a privacy
 * page, and each logs an event. Interstitials go through the static requestInterstitial, which a
 * cooldown flag limits.
 */
package com.dalrito.masinidevanzareromania;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.animation.OvershootInterpolator;

import com.dalrito.usedcarsforsalepakistan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static BottomNavigationView bottomNavigation;
    /**
     * Cleared when an interstitial is shown and set again by a delayed task; static, so it is
     * shared across activity instances.
     */
    public static boolean adCooldownReady = true;
    /**
     * Cooldown between interstitials in milliseconds; 30000 ms is 30 s.
     */
    static int adCooldownMillis = 30000;
    DrawerLayout drawerLayout;
    Tracker tracker;
    String appPackage;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Transition sceneTransition;
    Fragment activeFragment;
    public int favoriteItemId = R.id.navigation_favorite;
    public int homeItemId = R.id.navigation_1;
    private FragmentManager fragmentManager;
    /**
     * True while expandedConstraints are applied; it starts false, which matches the layout cloned
     * into defaultConstraints.
     */
    private boolean layoutExpanded;
    private AdView adView;
    private ConstraintLayout rootLayout;
    /**
     * The first item shows a new FavoriteFragment; the favorite item only opens the drawer and
     * returns false, so the bar does not mark it selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            currentFragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_1:
                    currentFragment = new FavoriteFragment();
                    break;
                case R.id.navigation_favorite:
                    drawerLayout.openDrawer(Gravity.LEFT);
                    return false;
            }
            showFragment(item.getItemId(), currentFragment);
            return true;
        }
    };
    private FavoriteFragment currentHomeFragment = null;
    private static InterstitialAd interstitialAd;
    public static Fragment currentFragment;
    public static int launchCount;
    public static int visitCount;
    ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Two layouts for rootLayout, one cloned from the inflated view and one read from
     * activity_down; toggleLayout switches between them.
     */
    private ConstraintSet defaultConstraints = new ConstraintSet();
    private ConstraintSet expandedConstraints = new ConstraintSet();

    private void registerListener(FavoriteFragment fragment) {
        FavoriteFragment.setScrollListener(new FavoriteFragment.ScrollListener() {
            @Override
            public void onScrollDirection(boolean expand) {
                // true asks toggleLayout to restore the default constraints and false asks it to
                // apply the expanded ones.
                if (expand) {
                    toggleLayout(true);
                } else {
                    toggleLayout(false);
                }
            }
        });
    }

    public static void requestInterstitial() {
        scheduleInterstitial();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navew);

        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Sets the transition that toggleLayout animates with: a bounds change over 880 ms that
     * overshoots at the end. Below KitKat it stays null, and toggleLayout skips the animation
     * there.
     */
    private void setupTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sceneTransition = new ChangeBounds();
            sceneTransition.setDuration(880L);
            sceneTransition.setInterpolator(new OvershootInterpolator());
        }
    }

    // Shows the interstitial at most once per cooldown period and preloads the next one.
    private static void scheduleInterstitial() {
        // The next ad is requested 5 s after this one is shown, and the flag is reopened
        // adCooldownMillis later; calls in between do nothing. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one, such as the main thread.
        if (adCooldownReady) {
            interstitialAd.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }, 5000);

            adCooldownReady = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adCooldownReady = true;
                }
            }, adCooldownMillis);
        }
    }

    public void showFragment(int fragmentId, Fragment fragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are tagged with their item id as decimal text; if the tag already exists, the
        // fragment passed in is not added and the existing one stays.
        if (fragmentManager.findFragmentByTag(fragmentId+"") == null) {
            transaction.add(R.id.fragment_container, fragment, fragmentId+"").commit();
        }

        // The hide, and the show for the home id, act on the fragment found under the home tag.
        activeFragment = fragmentManager.findFragmentByTag(homeItemId+"");
        if (activeFragment != null) transaction.hide(activeFragment);

        if (fragmentId == homeItemId && activeFragment != null) {
            transaction.show(activeFragment).commit();
            setHomeFragment(activeFragment);
        }
    }

    /**
     * Sends one event hit whose label repeats the action and whose value is 1.
     */
    void trackEvent(String category, String action) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(action)
                .setValue(1L).build());
    }

    public void toggleLayout(boolean toggle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Must come before applyTo so the constraint change is animated with sceneTransition.
            TransitionManager.beginDelayedTransition(rootLayout, sceneTransition);
        }

        boolean expanded = false;

        // false expands only from the default state and true restores only from the expanded
        // state; any other call returns early without touching layoutExpanded. For example,
        // starting from default, false expands, a second false does nothing, and true restores.
        if (!layoutExpanded && !toggle) {
            expandedConstraints.applyTo(rootLayout);
            expanded = true;
        } else if (layoutExpanded && toggle) {
            defaultConstraints.applyTo(rootLayout);
            expanded = false;
        } else {
            return;
        }

        layoutExpanded = expanded;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.rate:
                trackEvent(appPackage, "Rate");
                try {
                    // Tries the store app's URI scheme first and falls back to the web page for
                    // the same package when no activity can handle it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                }
                break;
            case R.id.remove_ads:
                // Opens another package's listing with the same fallback from the store app to the
                // web.
                trackEvent(appPackage, "Remove Ads");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.usedcarsforsale_pro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.usedcarsforsale_pro")));
                }
                break;
            case R.id.share:
                trackEvent(appPackage, "Share");
                // Shares the app's store page as plain text through a chooser.
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String sAux = "https://play.google.com/store/apps/details?id=" + getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, "Install this app:\n" + sAux);
                startActivity(Intent.createChooser(i, "Share"));
                break;
            case R.id.privacy:
                trackEvent("", "Privacy");
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.freeprivacypolicy.com/privacy/view/PRIVACY_POLICY_ID"));
                startActivity(i);
                break;
        }
        // Every drawer choice, including ids with no case, closes the drawer and reports the item
        // as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    void setHomeFragment(Fragment fragment) {
        // Throws ClassCastException if the fragment is not a FavoriteFragment.
        currentHomeFragment = (FavoriteFragment) fragment;
        // Notifies the fragment, then clears FavoriteFragment's static backKeyEnabled flag each
        // time home is shown.
        currentHomeFragment.onNavigationChanged();
        FavoriteFragment.backKeyEnabled = false;

    }

    public void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Each call replaces the static interstitial; scheduleInterstitial calls show on this
        // object, so loadAds must run first.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        appPackage = getPackageName();
        drawerLayout = findViewById(R.id.container);
        rootLayout = findViewById(R.id.layout);

        // Must be cloned from the live layout before any toggle, because toggleLayout restores
        // from it.
        defaultConstraints.clone(rootLayout);
        expandedConstraints.clone(this, R.layout.activity_down);

        preferences = getSharedPreferences("shared", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Reads the previous total and writes back one more synchronously with commit; for
        // example, a stored 4 gives launchCount 4 and stores 5.
        launchCount = preferences.getInt("counter", 0);
        preferencesEditor.putInt("counter", launchCount + 1).commit();

        // Requires the app's Application class to be AnalyticsApplication, or the cast fails.
        tracker = ((AnalyticsApplication) getApplication()).getTracker();

        trackEvent(appPackage, "Main");

        fragmentManager = getSupportFragmentManager();

        bottomNavigation = findViewById(R.id.navigation);

        setupNavigationView();

        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Selecting the item runs navigationListener, which adds the first FavoriteFragment
        // through showFragment.
        bottomNavigation.setSelectedItemId(R.id.navigation_1);

        // The callback is registered through FavoriteFragment's static setter and sends each
        // scroll direction to toggleLayout.
        registerListener(new FavoriteFragment());

        adView = findViewById(R.id.adView);
        // adView has to be found first, because loadAds loads the banner into it.
        loadAds();

        setupTransitions();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}

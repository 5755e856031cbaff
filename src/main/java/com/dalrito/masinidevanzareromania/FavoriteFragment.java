/*
 * Shows a list of sites in a RecyclerView and opens a tapped entry in a Custom Tab, while an
 * embedded WebView keeps its own page history. onCreateView must run first, because it creates
 * urlHistory, sets up the WebView clients, builds the list through sortItems and installs the key
 * and scroll listeners. urlHistory and shouldStop work together so that a page reloaded by
 * onBackPressed is not recorded twice. onNavigationChanged and startDebounce share navCounter,
 * lastNavCounter and debouncing, so a second navigation within about one second hides the WebView.
 * notifyScroll reports the scroll direction to a static ScrollListener and then pauses further
 * reports for 700 ms.
 */
package com.dalrito.masinidevanzareromania;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalrito.usedcarsforsalepakistan.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {
    /**
     * Static, so it counts navigation events across every instance of the fragment; startDebounce
     * copies it into lastNavCounter.
     */
    private static int navCounter = 0;
    public WebView webView;
    View rootView;
    ArrayList<MenuItem> items;
    ArrayList<MenuItem> pinnedItems;
    ProgressBar progressBar;
    List<String> urlHistory;
    /**
     * Cleared whenever the WebView is hidden so that a late onPageFinished does not show it again;
     * openUrl sets it back.
     */
    boolean pageVisible = true;
    /**
     * Holds one entry for each back-navigation reload still pending; onPageCommitVisible uses up
     * one entry instead of recording the URL.
     */
    List<Boolean> shouldStop = new ArrayList<>();
    private RecyclerView recyclerView;
    public boolean active = true;
    /**
     * True for about one second after startDebounce opens a window.
     */
    private boolean debouncing = false;
    /**
     * Starts at -10, which navCounter never reaches because it starts at 0 and only grows, so
     * there is no match before the first debounce.
     */
    private int lastNavCounter = -10;
    /**
     * Static gate shared by both scroll listeners: notifyScroll clears it and a background task
     * sets it again after 700 ms.
     */
    public static boolean scrollEnabled = true;

    public FavoriteFragment() {
    }


    public static void setKeepAliveExtra(Context context, Intent intent) {
        // Builds an Intent that names this app's KeepAliveService and places it under the Custom
        // Tabs keep-alive extra key.
        Intent keepAliveIntent = new Intent().setClassName(
                context.getPackageName(), KeepAliveService.class.getCanonicalName());
        intent.putExtra("android.support.customtabs.extra.KEEP_ALIVE", keepAliveIntent);
    }

    public static void launchCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        // A tab is launched only when BrowserResolver returns a package; when it returns null the
        // call does nothing.
        String packageName = BrowserResolver.findCustomTabsPackage(context);
        if (packageName != null) {
            // On API 22 and up the referrer is set to an android-app URI built from this app's
            // package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                String aPackage = context.getPackageName();
                customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER,
                        Uri.parse("android-app://" + aPackage));
            }
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    public static void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    private static ScrollListener scrollListener;

    private void openUrl(String url, boolean isLogo) {
        // Every tap resets the hidden-page state and drops pending back reloads, then requests an
        // interstitial and opens the URL in a Custom Tab.
        pageVisible = true;
        shouldStop.clear();
        Main2Activity.requestInterstitial();
        openInTab(url);
    }

    public static boolean backKeyEnabled = true;

    private void startDebounce() {
        // While a window is open further calls do nothing, so only the first call in a window
        // records navCounter. The background task clears the flag after one second, even if its
        // sleep is interrupted.
        if (!debouncing) {
            lastNavCounter = navCounter;

            debouncing = true;
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    debouncing = false;
                }
            });
        }
    }

    // Puts this app's own section (up to the next header) first, followed by the rest.
    private void sortItems() {
        items = CarSiteCatalog.getSearchSites();
        boolean separatorSet = false;
        // Example: the catalog [H1, A, Own, B, H2, C], where Own's iconName equals the package
        // name and H1 and H2 have empty urls, gives pinned [Own, B]. The final list is then [Own,
        // B, H1, A, H2, C]. If no entry matches, the catalog keeps its original order.
        for (MenuItem item : items) {
            if (separatorSet && item.url.equals(""))
                break;
            if (separatorSet) {
                pinnedItems.add(item);
            }
            if (getActivity().getPackageName().equals(item.iconName)) {
                separatorSet = true;
                pinnedItems.add(item);
            }

        }
        // MenuItem does not override equals, so remove matches each pinned object by identity.
        for (MenuItem item : pinnedItems) {
            items.remove(item);

        }
        for (MenuItem item : items) {
            pinnedItems.add(item);
        }
        // items ends empty; the adapter is built on pinnedItems, which now holds the whole
        // reordered list.
        items.clear();

    }

    private void openInTab(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().addDefaultShareMenuItem().setShowTitle(true).build();
        setKeepAliveExtra(getActivity(), customTabsIntent.intent);
        launchCustomTab(getActivity(), customTabsIntent, Uri.parse(url));

    }

    private void notifyScroll(int dy) {
        if (scrollListener != null) {
            // Passes true when dy is negative, that is, when the scroll position moved back toward
            // the top. With no listener set nothing is reported and scrollEnabled is left
            // unchanged.
            scrollListener.onScrollDirection(dy < 0);
            scrollEnabled = false;
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(700);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    scrollEnabled = true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragemnt_favorite, container, false);
        recyclerView = rootView.findViewById(R.id.programmingList);
        progressBar = rootView.findViewById(R.id.progressBar);
        urlHistory = new ArrayList<>();
        webView = rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Serves cached content whenever it is present, even if it has expired, and uses the
        // network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setEnableSmoothTransition(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // A pending back reload is used up here instead of being added, so the URL
                // restored by onBackPressed is not pushed a second time.
                if (shouldStop.size() > 0) {
                    shouldStop.remove(0);
                } else {
                    urlHistory.add(url);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Skipped when back or onNavigationChanged has hidden the page, so a load that
                // finishes late does not show it again.
                if (pageVisible)
                    webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https urls are loaded in the WebView. For other schemes loading is
                // stopped and the WebView stays on its page.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                webView.stopLoading();
                return true;
            }


        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Both lists must exist before sortItems, which appends to pinnedItems.
        items = new ArrayList<>();
        pinnedItems = new ArrayList<>();
        sortItems();
        ItemAdapter adapter = new ItemAdapter(pinnedItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String url, boolean isLogo) {
                openUrl(url, isLogo);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key-up is handled, and only while the static backKeyEnabled is
                // true; onBackPressed always returns true, so the event is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (backKeyEnabled) {
                            return onBackPressed();
                        }
                    }
                }
                return false;
            }
        });
        // View scroll-change listeners need API 23, so below that level only the list reports
        // scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (scrollEnabled) {
                                int dy = scrollY - oldScrollY;
                                // Steps of 40 px or less are ignored, and so are upward jumps of
                                // 500 px or more. For example dy 60 is reported and dy -600 is
                                // not.
                                if (Math.abs(dy) > 40 && dy > -500) {
                                    notifyScroll(dy);
                                }
                            }

                        }
                    }
            );
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list has no limit on large jumps, only the 40 px threshold.
                if (scrollEnabled && Math.abs(dy) > 40) {

                    notifyScroll(dy);
                }
            }
        });



        return rootView;
    }

    public void onNavigationChanged() {
        // Example: the first call finds debouncing false, raises navCounter to 1 and opens a
        // window with lastNavCounter 1. A second call within one second matches 1 and hides the
        // WebView, and a third call in the same window sees 2 and does not.
        if (webView.getVisibility() == View.VISIBLE && debouncing && navCounter == lastNavCounter) {
            pageVisible = false;
            urlHistory.clear();
            webView.setVisibility(View.GONE);
        }

        webView.requestFocus();
        navCounter++;
        startDebounce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Focus moves to the root view when the page is hidden; onNavigationChanged gives focus
        // back to the WebView, whose key listener handles back.
        if (!isVisibleToUser) {
            rootView.requestFocus();
        }
    }


    public interface ScrollListener {
        void onScrollDirection(boolean down);
    }


    public boolean onBackPressed() {

        // Handle the back button event

        if (urlHistory.size() > 1) {
            // Example: the history [a, b, c] drops c, queues one shouldStop and loads b, leaving
            // [a, b]. The commit of b then uses up the flag instead of adding b again.
            urlHistory.remove(urlHistory.size() - 1);
            shouldStop.add(true);
            webView.loadUrl(urlHistory.get(urlHistory.size() - 1));
            return true;
        }

        // With one entry or none, the WebView and progress bar are hidden, loading stops and the
        // history is cleared; the result is true in both cases.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        webView.stopLoading();
        pageVisible = false;
        urlHistory.clear();


        return true;
    }
}

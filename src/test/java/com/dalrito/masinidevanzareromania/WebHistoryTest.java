/*
 * Checks the home fragment's web view history and back handling. Pages are shown by calling the
 * fragment's WebViewClient callbacks directly, since Robolectric loads nothing, and each finished
 * page is expected to join urlHistory. Back, through the fragment or the web view's key listener,
 * should load the previous page, and with one page left it should hide the web view and empty the
 * history. With the back-key flag off the key listener must refuse, and hiding the fragment from
 * the user must move focus to its root view.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebHistoryTest {

    private static FavoriteFragment home() {
        return (FavoriteFragment) HomeListTest.launch().getSupportFragmentManager()
                .findFragmentByTag(R.id.navigation_1 + "");
    }

    /**
     * Calls start, commit-visible and finish in the order a real load would, so whatever the
     * fragment does at each stage runs.
     */
    private static void show(FavoriteFragment fragment, String url) {
        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();
        client.onPageStarted(fragment.webView, url, null);
        client.onPageCommitVisible(fragment.webView, url);
        client.onPageFinished(fragment.webView, url);
    }

    /** Robolectric's WebView hands no key to its listener, so the test calls that listener. */
    private static boolean pressBack(WebView webView) {
        // mListenerInfo and mOnKeyListener are View's private fields that hold the listener set
        // with setOnKeyListener; reading them by reflection gets that listener.
        Object listeners = ReflectionHelpers.getField(webView, "mListenerInfo");
        View.OnKeyListener onKey = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        return onKey.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksThePagesShownThenHidesTheWebView() {
        FavoriteFragment fragment = home();
        WebView webView = fragment.webView;
        show(fragment, "A");
        show(fragment, "B");
        show(fragment, "C");
        // A tel: link is expected to be taken over by the client, which returns true, and not
        // loaded into the web view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        // Back with pages A, B and C loads B; B is then shown again, and the history is expected
        // to be A, B rather than A, B, C, B.
        assertTrue(fragment.onBackPressed());
        assertEquals("B", shadowOf(webView).getLastLoadedUrl());
        show(fragment, "B");
        assertEquals(Arrays.asList("A", "B"), fragment.urlHistory);

        // The key listener acts only while this static flag is on; the next test covers the off
        // case.
        FavoriteFragment.backKeyEnabled = true;
        assertTrue(pressBack(webView));
        assertEquals("A", shadowOf(webView).getLastLoadedUrl());
        show(fragment, "A");

        // With only A left, back hides the web view and clears the history instead of loading a
        // page, and still reports the press as handled.
        assertTrue(fragment.onBackPressed());
        assertEquals(View.GONE, webView.getVisibility());
        assertTrue(fragment.urlHistory.isEmpty());
    }

    @Test
    public void backKeyIsLeftAloneWhenDisabledAndHidingMovesFocusToTheFragment() {
        FavoriteFragment fragment = home();
        show(fragment, "A");
        show(fragment, "B");
        // With the flag off, the listener returns false and leaves the key to others, and the
        // history keeps both pages.
        FavoriteFragment.backKeyEnabled = false;
        assertFalse(pressBack(fragment.webView));
        assertEquals(2, fragment.urlHistory.size());

        // Focus is put on the list first so that the focus change caused by hiding can be seen.
        View list = fragment.rootView.findViewById(R.id.programmingList);
        assertTrue(list.requestFocus());
        // A false visibility hint tells the fragment it is no longer visible to the user.
        fragment.setUserVisibleHint(false);
        assertTrue(fragment.rootView.isFocused());
    }
}

/*
 * Tests the nested-scrolling child helper against a hand-written parent two levels up, with a
 * plain FrameLayout in between that declines nested scrolls. The helper must do nothing while
 * disabled, keep the parent for vertical scrolls only, pass pre-scroll, scroll and pre-fling to it
 * with the parent's answers, and forget the parent on stop or when disabled. The parent records
 * each callback as a string, so the final list shows the exact order of the helper's calls.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.h.NestedScrollingChildHelper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollHelperTest {

    /** A parent that accepts vertical nested scrolls, takes half of each pre-scroll and logs calls. */
    static class Parent extends FrameLayout {
        final List<String> calls = new ArrayList<>();

        Parent(Context context) {
            super(context);
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            calls.add("start " + axes);
            // Accepts only when the vertical bit, value 2, is set, so a horizontal start with
            // value 1 is refused.
            return (axes & SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            calls.add("preScroll " + dy);
            // Consumes half of dy with integer division, so a pre-scroll of 10 reports 5 consumed
            // and leaves 5 for the child.
            consumed[1] = dy / 2;
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            calls.add("scroll " + dyConsumed + " " + dyUnconsumed);
        }

        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            calls.add("preFling " + (int) velocityY);
            return true;
        }

        @Override
        public void onStopNestedScroll(View child) {
            calls.add("stop");
        }
    }

    /** A scrolling child that, like RecyclerView, stops its nested scroll through its helper. */
    static class Child extends View {
        /**
         * The helper is bound to this view and walks up its parents when a nested scroll starts.
         */
        final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);

        Child(Context context) {
            super(context);
        }

        /**
         * Routing stopNestedScroll through the helper lets setNestedScrollingEnabled(false), which
         * stops the view's nested scroll, reach the helper and tell the parent.
         */
        @Override
        public void stopNestedScroll() {
            helper.stopNestedScroll();
        }
    }

    @Test
    public void handsScrollsToTheAcceptingParentOnlyWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        Parent parent = new Parent(context);
        FrameLayout middle = new FrameLayout(context);
        Child child = new Child(context);
        parent.addView(middle);
        middle.addView(child);
        NestedScrollingChildHelper helper = child.helper;

        // Nested scrolling is off by default, so this start fails without asking any parent, and
        // the recorded calls begin with the horizontal start below.
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        helper.setNestedScrollingEnabled(true);
        // The parent refuses the horizontal axis and the middle layout declines too, so no parent
        // is kept.
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_HORIZONTAL));
        assertTrue(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        assertTrue(helper.hasNestedScrollingParent());

        int[] consumed = new int[2];
        // The offset starts at 7 to show the helper overwrites it: since no view moves, both
        // window offsets come back 0.
        int[] offset = new int[] {7, 7};
        // The helper clears consumed before asking the parent, which fills y with 10 / 2 = 5; a
        // nonzero consumed value makes the call return true.
        assertTrue(helper.dispatchNestedPreScroll(0, 10, consumed, offset));
        assertArrayEquals(new int[] {0, 5}, consumed);
        assertArrayEquals(new int[] {0, 0}, offset);
        // With 5 consumed and 5 left over, the scroll reaches the parent and the helper reports it
        // dispatched.
        assertTrue(helper.dispatchNestedScroll(0, 5, 0, 5, offset));
        // With all four distances zero and no offset array, the helper skips the parent and
        // returns false, so the log gets no entry.
        assertFalse(helper.dispatchNestedScroll(0, 0, 0, 0, null));
        // The parent returns true from onNestedPreFling; the float velocity of 300 is logged
        // truncated to an int.
        assertTrue(helper.dispatchNestedPreFling(0f, 300f));
        helper.stopNestedScroll();
        assertFalse(helper.hasNestedScrollingParent());
        // The log shows the middle layout was passed over, the accepting parent was called in this
        // order, and the disabled first start never reached it.
        assertEquals("[start 1, start 2, preScroll 10, scroll 5 5, preFling 300, stop]", parent.calls.toString());

        assertTrue(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        // Disabling while a scroll is running stops it and drops the parent; the stop this logs is
        // discarded by the clear below.
        helper.setNestedScrollingEnabled(false);
        assertFalse(helper.hasNestedScrollingParent());
        parent.calls.clear();
        // While disabled, neither start nor pre-scroll reaches the parent, as the empty log
        // confirms.
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        assertFalse(helper.dispatchNestedPreScroll(0, 10, consumed, null));
        assertEquals("[]", parent.calls.toString());
    }
}

/*
 * CoordinatorLayout behavior that slides a bottom navigation bar off screen while nested content
 * scrolls one way and brings it back when it scrolls the other. It accepts only purely vertical
 * nested scrolls, records the bar's height on each layout, and uses that height as the hide
 * offset. The static show and hide methods cancel any running animation and start a 300 ms
 * translation.
 */
package com.dalrito.masinidevanzareromania;

import android.support.design.widget.BottomNavigationView;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    /**
     * Static, so every instance shares it; it stays 0 until the first layout, and until then hide
     * moves the bar nowhere.
     */
    private static int viewHeight;

    public BottomNavigationViewBehavior() {
    }

    /** Called when a layout names this class in app:layout_behavior. */
    public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void show(BottomNavigationView view) {
        view.clearAnimation();
        view.animate().translationY(0f).setDuration(300L);
    }

    public static void hide(BottomNavigationView view) {
        view.clearAnimation();
        view.animate().translationY(viewHeight).setDuration(300L);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only the consumed vertical delta matters: a positive value hides the bar, a negative
        // value shows it, and zero leaves it alone.
        if (dyConsumed > 0) {
            hide(child);
        } else if (dyConsumed < 0) {
            show(child);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {
        viewHeight = child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
            View directTargetChild, View target, int axes, int type) {
        // A mask with both axes fails this equality test, so such scrolls are refused and
        // onNestedScroll is not called for them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}

/*
 * Keeps the nested-scroll state of one child view and forwards its scroll and fling events to the
 * ancestor that accepted them. startNestedScroll walks up the parent chain until an ancestor
 * agrees through onStartNestedScroll, then stores that ancestor in one of two slots chosen by the
 * type argument, 0 or 1. The dispatch methods send pre-scroll, scroll and fling calls to the
 * stored ancestor, and stopNestedScroll notifies it and clears the slot. The dispatch methods send
 * nothing while the enabled flag is off, so callers must enable nested scrolling and start a
 * scroll first. Overloads without a type use slot 0.
 */
package android.support.v4.h;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

public class NestedScrollingChildHelper {
    /**
     * Parent that accepted a type-0 scroll; both fling dispatches always read this slot.
     */
    private ViewParent a;
    /**
     * Parent that accepted a type-1 scroll.
     */
    private ViewParent b;
    /**
     * Enabled flag; it starts false, so nothing is dispatched until
     * setNestedScrollingEnabled(true) is called.
     */
    private boolean d;
    /**
     * Scratch array that dispatchNestedPreScroll uses when the caller passes no consumed array; it
     * is created on first need and then reused.
     */
    private int[] e;
    /**
     * The child view whose events this helper sends and whose window position it measures.
     */
    private final View c;

    public NestedScrollingChildHelper(View view) {
        this.c = view;
    }

    /**
     * Any type other than 0 or 1 is ignored, so no parent is stored for it.
     */
    private void setNestedScrollingParentForType(int ty, ViewParent viewParent) {
        switch (ty) {
            case 0:
                a = viewParent;
                break;
            case 1:
                b = viewParent;
                break;
        }
    }

    /**
     * Returning null for unknown types makes hasNestedScrollingParent false, and the dispatch
     * methods then return false for those types.
     */
    private ViewParent getNestedScrollingParentForType(int ty) {
        switch (ty) {
            case 0:
                return a;
            case 1:
                return b;
        }
        return null;
    }

    /**
     * If the flag was on, ViewCompat.stopNestedScroll(c) runs before the new value is stored, even
     * when the new value is also true.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        if (d) {
            ViewCompat.stopNestedScroll(c);
        }
        d = enabled;
    }

    public boolean isNestedScrollingEnabled() {
        return d;
    }

    public boolean dispatchNestedPreFling(float vx, float vy) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, c, vx, vy);
            }
        }
        return false;
    }

    public boolean dispatchNestedFling(float vx, float vy, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, c, vx, vy, consumed);
            }
        }
        return false;
    }

    public boolean hasNestedScrollingParent(int ty) {
        return getNestedScrollingParentForType(ty) != null;
    }

    /**
     * Returns true at once if a parent is already recorded for ty, without checking the enabled
     * flag or asking the parent again.
     */
    public boolean startNestedScroll(int axes, int ty) {
        if (hasNestedScrollingParent(ty)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = c.getParent();
            View child = c;
            // child tracks the direct child of parent on the path up from c and is passed as the
            // child argument, while c is always passed as the target.
            while (parent != null) {
                if (ViewParentCompat.onStartNestedScroll(parent, child, c, axes, ty)) {
                    // The parent is recorded before onNestedScrollAccepted, so
                    // hasNestedScrollingParent(ty) is already true during that callback.
                    setNestedScrollingParentForType(ty, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, child, c, axes, ty);
                    return true;
                }
                // A parent that is not a View leaves child unchanged for the next step up.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, 0);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int ty) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(ty);
            if (parent == null) {
                return false;
            }

            // All-zero deltas are not forwarded: offsetInWindow is zeroed and the method returns
            // false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The window position is sampled before and after the parent's callback, so
                    // offsetInWindow becomes how far the parent moved this view; for example, (0,
                    // 300) before and (0, 260) after gives (0, -40).
                    c.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                ViewParentCompat.onNestedScroll(parent, c, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ty);

                if (offsetInWindow != null) {
                    c.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True means the event was sent, whatever the parent did with it.
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
            int ty) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(ty);
            if (parent == null) {
                return false;
            }

            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    c.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    if (e == null) {
                        e = new int[2];
                    }
                    consumed = e;
                }
                // Cleared before the call so the result reflects only what the parent consumed
                // this time.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(parent, c, dx, dy, consumed, ty);

                if (offsetInWindow != null) {
                    c.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // For example, dy = 30 with the parent taking 12 leaves consumed at (0, 12) and
                // returns true.
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(0);
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }

    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    /**
     * The parent is notified before its slot is cleared, so hasNestedScrollingParent(ty) is false
     * afterwards.
     */
    public void stopNestedScroll(int ty) {
        ViewParent parent = getNestedScrollingParentForType(ty);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, c, ty);
            setNestedScrollingParentForType(ty, null);
        }
    }
}

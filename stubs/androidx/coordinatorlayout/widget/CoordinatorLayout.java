// Replacement for AndroidX CoordinatorLayout: a ViewGroup that lays each child out at its
// padding-and-margin corner (onLayoutChild); Behavior holds the hooks a child's behavior overrides.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Its own size comes only from the measure specs; AndroidX sizes the layout to fit its
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children are placed without asking any Behavior, unlike AndroidX, where a child's
            // behavior can lay it out first.
            onLayoutChild(getChildAt(i), getLayoutDirection());
        }
    }

    /** Lays child out at its measured size, at the start edge for layoutDirection, below the top padding. */
    public void onLayoutChild(View child, int layoutDirection) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            top += lp.topMargin;
            right += lp.rightMargin;
        }
        int w = child.getMeasuredWidth();
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            left = getWidth() - right - w;
        }
        child.layout(left, top, left + w, top + child.getMeasuredHeight());
    }

    /** The hooks a behavior overrides; by default none of them acts. */
    public abstract static class Behavior {
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            return false;
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(View child, MotionEvent ev) {
            return false;
        }
    }
}

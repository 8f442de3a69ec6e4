// Stand-in for Material's AppBarLayout, a LinearLayout here, and its BaseBehavior, whose
// setHeaderTopBottomOffset(parent, header, offset) returns the offset consumed.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.behavior.TouchDragBehavior;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public static class BaseBehavior extends TouchDragBehavior {
        /**
         * Only moves the header; Material's BaseBehavior also tells the bar's offset listeners and
         * updates its drawable state.
         */
        public int setHeaderTopBottomOffset(CoordinatorLayout parent, View header, int newOffset) {
            int current = offsetHelper != null ? offsetHelper.targetTop : pendingOffset;
            if (current == newOffset) {
                return 0;
            }
            if (offsetHelper != null) {
                offsetHelper.targetTop = newOffset;
                offsetHelper.applyOffsets();
            } else {
                pendingOffset = newOffset;
            }
            return current - newOffset;
        }
    }
}

// Stand-in for Material's AppBarLayout.BaseBehavior; s is its shrunk
// setHeaderTopBottomOffset(parent, header, offset), returning the offset consumed.
package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.behavior.TouchDragBehavior;

public class AppBarLayout$BaseBehavior extends TouchDragBehavior {
    public int s(CoordinatorLayout parent, View header, int newOffset) {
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

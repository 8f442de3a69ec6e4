/*
 * Forwards each frame of a ValueAnimator to a target chosen by kind. For kind 0 the animated
 * Integer is passed as the header top-bottom offset of an AppBarLayout behavior, with host treated
 * as its CoordinatorLayout. For other kinds the frame moves a TabLayout indicator between host and
 * child. extra carries the behavior or the indicator and must match kind.
 */
package app.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class HeaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object extra;
    public final View host;
    public final View child;


    public HeaderAnimatorListener(int kind, View host, View child, Object extra) {
        this.kind = kind;
        this.extra = extra;
        this.host = host;
        this.child = child;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this.extra;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.host;
                // child must be non-null for kind 0 even though it is not passed on.
                Objects.requireNonNull(this.child);
                // For kind 0 the animator must produce Integer values, since the animated value is
                // cast and unboxed to an int offset.
                Integer offset = (Integer) animation.getAnimatedValue();
                behavior.setHeaderTopBottomOffset(coordinatorLayout, null, offset.intValue());
                throw null;
            default:
                // Any kind other than 0 passes the animated fraction, from 0 to 1, to the tab
                // strip's indicator tween for host and child.
                TabLayout.SlidingTabIndicator slidingTabIndicator = (TabLayout.SlidingTabIndicator) this.extra;
                slidingTabIndicator.tweenIndicatorPosition(this.host, this.child, animation.getAnimatedFraction());
        }
    }
}

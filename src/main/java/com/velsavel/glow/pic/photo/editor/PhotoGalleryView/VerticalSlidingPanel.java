/*
 * Two-child layout: child 0 is the content and child 1 is the panel. panelState alone decides
 * where the panel is laid out. setState changes it, requests layout, and animates the panel from
 * its old top to its new one. A drag starts only from a down on the drag view outside its
 * clickable children. The finger's vertical travel at release then picks expand, collapse or
 * toggle. The listener hears every state change, and the state survives recreation through
 * PanelSavedState.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.gallery.PanelAnimationListener;
import app.gallery.PanelSavedState;
import app.gallery.PanelState;
import app.gallery.SlidingPanelLayoutParams;
import app.gallery.SlidingPanelListener;

/**
 * Two children: the main content, and a panel that slides up over it. Collapsed, only the panel's
 * drag view shows at the bottom; expanded, the panel fills the layout. A tap on the drag view, or
 * a drag on it, expands or collapses the panel.
 */
public class VerticalSlidingPanel extends ViewGroup {
    public PanelState panelState = PanelState.COLLAPSED;
    /**
     * Holds the slide animation most recently started; each setState replaces it.
     */
    public Animation currentAnimation;
    public View dragView;
    /**
     * While false, the drag view never starts a drag, so the panel moves only through expand,
     * collapse or setState.
     */
    public boolean dragViewTouchEvents;
    public SlidingPanelListener listener;
    /**
     * Raw Y of the down that began the gesture, compared with the Y at release.
     */
    public float downY;
    /**
     * True from an intercepted down on the drag view until the matching up; onTouchEvent ignores
     * everything while it is false.
     */
    public boolean dragging;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        this.dragViewTouchEvents = enabled;
    }

    public void setDragView(View view) {
        this.dragView = view;
    }

    public void setPanelSlideListener(SlidingPanelListener listener) {
        this.listener = listener;
    }

    public void expand() {
        setState(PanelState.EXPANDED);
    }

    public void collapse() {
        setState(PanelState.COLLAPSED);
    }

    public void setState(PanelState state) {
        // A repeated state is ignored, so it triggers no animation and no listener call.
        if (panelState == state) {
            return;
        }
        // The old top must be read before panelState changes, because panelTop is derived from it.
        int oldTop = panelTop();
        panelState = state;
        requestLayout();
        View panel = getChildAt(1);
        // Before the first layout the height is 0, so the state changes without animation.
        if (panel != null && getHeight() > 0) {
            // After layout the panel already sits at its new top, so the translation starts at the
            // old offset and runs to zero. In a 1000 px layout with a 100 px drag view, expanding
            // moves the top from 900 to 0. The panel therefore starts 900 px lower and slides up
            // over 200 ms.
            currentAnimation = new TranslateAnimation(0, 0, oldTop - panelTop(), 0);
            currentAnimation.setDuration(200);
            currentAnimation.setAnimationListener(new PanelAnimationListener(this, panel));
            panel.startAnimation(currentAnimation);
        }
        // The listener is told at once, before the slide ends; panel is null when the layout has
        // no second child.
        if (listener != null) {
            if (state == PanelState.EXPANDED) {
                listener.onPanelExpanded(panel);
            } else {
                listener.onPanelCollapsed(panel);
            }
        }
    }

    /** Height of the panel part shown while collapsed: its drag view's. */
    int collapsedHeight() {
        // Zero when there is no drag view, which puts the collapsed panel entirely below the
        // bottom edge.
        return dragView == null ? 0 : dragView.getMeasuredHeight();
    }

    int panelTop() {
        // Collapsed, the top is the layout height minus the drag view's height, so only that strip
        // stays inside the bounds.
        return panelState == PanelState.EXPANDED ? 0 : getMeasuredHeight() - collapsedHeight();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The spec modes are ignored; both children get exact sizes taken from the spec sizes.
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(w, h);
        // The panel is measured first, so a drag view inside it already has its measured height
        // when collapsedHeight is used for the content.
        View panel = getChildAt(1);
        if (panel != null) {
            panel.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        View main = getChildAt(0);
        if (main != null) {
            // The content is shortened by the collapsed strip, so it ends where the collapsed
            // panel begins. For example, 1000 px with a 100 px strip gives 900 px, and never less
            // than 0.
            main.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - collapsedHeight()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        if (main != null) {
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getChildAt(1);
        if (panel != null) {
            int top = panelTop();
            // The panel keeps its full height in both states; collapsed, everything past the
            // bottom edge is clipped.
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    boolean onDragView(MotionEvent e) {
        if (dragView == null || !dragViewTouchEvents) {
            return false;
        }
        int[] at = new int[2];
        // Screen position is compared with the event's raw coordinates, so the test holds however
        // deeply the drag view is nested.
        dragView.getLocationOnScreen(at);
        return e.getRawX() >= at[0] && e.getRawX() < at[0] + dragView.getWidth()
                && e.getRawY() >= at[1] && e.getRawY() < at[1] + dragView.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the down event decides. Once it is taken, the rest of the gesture goes straight to
        // onTouchEvent.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
            // Every down resets dragging, so a down that misses the drag view clears any earlier
            // drag.
            dragging = onDragView(e) && !hasClickableChildAt(dragView, e);
            return dragging;
        }
        return false;
    }

    /** A button inside the drag view (like clear) keeps its own taps. */
    boolean hasClickableChildAt(View view, MotionEvent e) {
        // Only the drag view's direct children are checked, not deeper descendants.
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int[] at = new int[2];
            child.getLocationOnScreen(at);
            if (child.isClickable() && e.getRawX() >= at[0] && e.getRawX() < at[0] + child.getWidth()
                    && e.getRawY() >= at[1] && e.getRawY() < at[1] + child.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) {
            return false;
        }
        // Moves are consumed but not tracked; the panel changes only at release and doesn't follow
        // the finger.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            float moved = e.getRawY() - downY;
            // The thresholds are half the drag-view height. With 100 px, more than 50 px up
            // expands and more than 50 px down collapses.
            if (moved < -collapsedHeight() / 2f) {
                expand();
            } else if (moved > collapsedHeight() / 2f) {
                collapse();
            } else {
                // Anything shorter toggles, including a tap. So a small upward nudge while already
                // expanded collapses the panel.
                setState(panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
            }
        }
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new SlidingPanelLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new SlidingPanelLayoutParams(-1, -1);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new SlidingPanelLayoutParams((MarginLayoutParams) p) : new SlidingPanelLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams.
        return p instanceof SlidingPanelLayoutParams;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PanelSavedState state = new PanelSavedState(super.onSaveInstanceState());
        // Only the panel state is saved; the drag view, listener and drag flag must be set again
        // after recreation.
        state.state = panelState;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        PanelSavedState state = (PanelSavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // The state is assigned without setState, so a restore brings no animation and no listener
        // call; the next layout places the panel.
        panelState = state.state;
    }
}

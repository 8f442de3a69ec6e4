// Stand-in for Material's TabLayout: a scrolling strip (SlidingTabIndicator) of tab views; it holds
// its tabs, selects one (selectTab) and tells its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** Told when a tab becomes the selected one. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** The tabs, in order. */
    public final ArrayList tabs = new ArrayList();
    /** Position of the indicator, -1 for none. */
    public int indicatorPosition = -1;
    /** Mode: 0 scrollable, 1 fixed. */
    public int mode = 1;
    /** Gravity: 0 fill, 1 centre. */
    public int tabGravity = 0;
    /** Selection listeners, told last-added first. */
    public final ArrayList selectedListeners = new ArrayList();
    /** The strip the tab views sit in. */
    public final SlidingTabIndicator slidingTabIndicator;
    /** The selected tab, null for none. */
    public Tab selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabIndicator = new SlidingTabIndicator(context);
        addView(slidingTabIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    /** A new tab of this layout with its view; not added yet. */
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /** Selects the tab: marks its view, scrolls it into sight and tells the listeners. */
    public void selectTab(Tab tab) {
        // Reselecting returns silently here; the real TabLayout tells listeners through
        // onTabReselected.
        if (tab == selectedTab) {
            return;
        }
        // The previous tab brings no onTabUnselected call here, unlike the real TabLayout.
        selectedTab = tab;
        indicatorPosition = tab == null ? -1 : tab.position;
        for (int i = 0; i < tabs.size(); i++) {
            View child = ((Tab) tabs.get(i)).view;
            child.setSelected(tabs.get(i) == tab);
            child.setActivated(tabs.get(i) == tab);
        }
        if (tab == null) {
            return;
        }
        smoothScrollTo(tab.view.getLeft(), 0);
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            ((OnTabSelectedListener) selectedListeners.get(i)).onTabSelected(tab);
        }
    }

    /** The strip the tab views sit in; its indicator animation fades from one tab view to another. */
    public static class SlidingTabIndicator extends LinearLayout {
        public SlidingTabIndicator(Context context) {
            super(context);
        }

        /** At fraction f the start view shows 1 - f and the end view f. */
        public void tweenIndicatorPosition(View startTitle, View endTitle, float fraction) {
            // Fades the tab views in place of the sliding indicator line the real TabLayout draws
            // under them.
            startTitle.setAlpha(1f - fraction);
            endTitle.setAlpha(fraction);
        }
    }

    /** One tab: its text, content description, position, owning layout and view. */
    public static class Tab {
        public CharSequence text;
        public CharSequence contentDesc;
        public int position = -1;
        public TabLayout parent;
        public TabView view;
    }

    /** Shows its tab's text and selects the tab when tapped. */
    public static class TabView extends TextView implements View.OnClickListener {
        public final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF888888}));
            setOnClickListener(this);
        }

        /** Shows the tab's current text. */
        public void update() {
            setText(tab.text);
        }

        @Override
        public void onClick(View view) {
            tab.parent.selectTab(tab);
        }
    }
}

// Stand-in for Material's TabLayout: a scrolling strip (d_3) of tab views; it holds its tabs
// (b, each an s5.e_2), selects one (g) and tells its listeners (V).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** Told when a tab becomes the selected one. */
    public interface OnTabSelectedListener {
        void onTabSelected(s5.e_2 tab);
    }

    /** The tabs, in order. */
    public final ArrayList b = new ArrayList();
    /** Position of the indicator, -1 for none. */
    public int a = -1;
    /** Mode: 0 scrollable, 1 fixed. */
    public int M = 1;
    /** Gravity: 0 fill, 1 centre. */
    public int J = 0;
    /** Selection listeners, told last-added first. */
    public final ArrayList V = new ArrayList();
    /** The strip the tab views sit in. */
    public final LinearLayout d_3;
    /** The selected tab, null for none. */
    public s5.e_2 selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        d_3 = new LinearLayout(context);
        addView(d_3, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    /** A new tab of this layout with its view; not added yet. */
    public s5.e_2 e() {
        s5.e_2 tab = new s5.e_2();
        tab.f = this;
        tab.g = new s5.g_2(getContext(), tab);
        return tab;
    }

    /** Selects the tab: marks its view, scrolls it into sight and tells the listeners. */
    public void g(s5.e_2 tab) {
        if (tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        a = tab == null ? -1 : tab.d;
        for (int i = 0; i < b.size(); i++) {
            View child = ((s5.e_2) b.get(i)).g;
            child.setSelected(b.get(i) == tab);
            child.setActivated(b.get(i) == tab);
        }
        if (tab == null) {
            return;
        }
        smoothScrollTo(tab.g.getLeft(), 0);
        for (int i = V.size() - 1; i >= 0; i--) {
            ((OnTabSelectedListener) V.get(i)).onTabSelected(tab);
        }
    }
}

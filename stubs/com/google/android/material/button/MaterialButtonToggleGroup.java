// Replacement for Material's MaterialButtonToggleGroup: a row of buttons; DEF_STYLE_RES is its
// default style (none here).
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    /**
     * Zero here; the real group applies its own widget style.
     */
    public static int DEF_STYLE_RES = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public final boolean isChildVisible(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}

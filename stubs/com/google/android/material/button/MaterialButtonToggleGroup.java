// Replacement for Material's MaterialButtonToggleGroup: a row of buttons; c(i) is its shrunk
// isChildVisible(i), u its default style (none here).
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static int u = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public final boolean c(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}

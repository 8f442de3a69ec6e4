// Replacement for Material's NavigationMenuItemView: a menu row; H is its shrunk "checkable" flag.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    public boolean H;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}

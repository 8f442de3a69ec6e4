// Replacement for Material's NavigationMenuItemView: a menu row with a checkable flag.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    public boolean checkable;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}

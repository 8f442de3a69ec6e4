/*
 * Supplies accessibility node and event details for three kinds of Material widgets, chosen by the
 * kind number given at construction together with the widget it reads from. Kind 1 reports a
 * toggle-group button's place among the group's visible buttons as collection item info. Kind 2
 * reports a checkable image button's checkable and checked state, and any other kind reports a
 * navigation menu item's checkable flag. Each branch first runs the inherited delegate, so the
 * framework defaults are filled in before they are changed.
 */
package app.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateCompat {
    /**
     * Cast according to kind: a MaterialButtonToggleGroup for 1, a CheckableImageButton for 2 and
     * a NavigationMenuItemView otherwise; a pair that does not match fails with ClassCastException
     * when the callback runs.
     */
    public final Object target;
    public final int kind;

    public AccessibilityDelegateAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The wrapped platform node, which is handed to the delegate and then set directly in kind
        // 2 and the default branch.
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        switch (kind) {
            case 1: {
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = ((MaterialButtonToggleGroup) target);
                // position among the visible buttons, -1 when not found
                int visibleIndex = -1;
                if (host instanceof MaterialButton) {
                    int visibleBefore = 0;
                    // Counts only the MaterialButton children before host for which isChildVisible(j) holds;
                    // e.g. if children 0 and 2 count and host is child 3, the index is 2.
                    for (int j = 0; j < materialButtonToggleGroup.getChildCount(); j++) {
                        if (materialButtonToggleGroup.getChildAt(j) == host) {
                            visibleIndex = visibleBefore;
                            break;
                        }
                        if ((materialButtonToggleGroup.getChildAt(j) instanceof MaterialButton) && materialButtonToggleGroup.isChildVisible(j)) {
                            visibleBefore++;
                        }
                    }
                }
                // Reports host as one cell in row 0 at column visibleIndex with spans of 1, so a
                // host that is not found among the children gets column -1.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, visibleIndex, 1, ((MaterialButton) host).isChecked()));
                return;
            }
            case 2: {
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                CheckableImageButton button = (CheckableImageButton) this.target;
                nodeInfo.setCheckable(button.checkable);
                nodeInfo.setChecked(button.isChecked());
                return;
            }
            default:
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.setCheckable(((NavigationMenuItemView) target).checkable);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Only kind 2 adds the checked state to events; every other kind leaves the default event
        // fields as they are.
        switch (this.kind) {
            case 2:
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
        }
    }
}

// Stand-in for AndroidX CollectionItemInfoCompat: obtain(row, rowSpan, column, columnSpan,
// selected) wraps the platform item info (not a heading).
package collectioninfo;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItems {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    private CollectionItems(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItems obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new CollectionItems(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}

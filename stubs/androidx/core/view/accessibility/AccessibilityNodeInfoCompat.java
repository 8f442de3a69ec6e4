// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the platform node info.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setCollectionItemInfo(CollectionItemInfoCompat item) {
        nodeInfo.setCollectionItemInfo(item.info);
    }

    /**
     * obtain(row, rowSpan, column, columnSpan, selected) wraps the platform item info (not a
     * heading).
     */
    public static final class CollectionItemInfoCompat {
        public final AccessibilityNodeInfo.CollectionItemInfo info;

        private CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
            this.info = info;
        }

        /**
         * The fifth argument is read as selected and heading is always false; AndroidX's
         * five-argument obtain reads it as heading.
         */
        public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
            return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
        }
    }
}

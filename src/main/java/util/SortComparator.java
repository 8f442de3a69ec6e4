/*
 * Orders bucket ids by where they first appear in the folder adapter's bucketIds. Any code other
 * than 2 makes every pair compare equal.
 */
package util;

import java.util.Comparator;

import app.gallery.FolderAdapter;

/**
 * Comparator chosen by code. 2: album bucket ids in the order GlobalAppData.loadImages met them,
 * so the album with the newest photo comes first.
 */
public final class SortComparator implements Comparator {
    public final int code;
    public final Object target;

    public SortComparator(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (code) {
            case 2:
                java.util.ArrayList order = ((FolderAdapter) target).globalData.bucketIds;
                // Example: with order [7, 3, 9], comparing 3 and 9 compares index 1 and index 2,
                // so 3 sorts first; an id not in the list has index -1 and sorts before all
                // others.
                return Integer.compare(order.indexOf(first), order.indexOf(second));
            default:
                return 0;
        }
    }
}

// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import collectioninfo.CollectionItems;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setCollectionItemInfo(CollectionItems item) {
        nodeInfo.setCollectionItemInfo(item.info);
    }
}

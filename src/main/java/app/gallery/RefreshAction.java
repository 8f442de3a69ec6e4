/*
 * Refreshable that updates a PhotoSelectionActivity in one of two ways chosen by mode.
 */
package app.gallery;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;

import java.util.ArrayList;

public final class RefreshAction implements Refreshable {
    // 0: reloads the images of the selected folder, otherwise updates the selection count
    public final int mode;
    public final PhotoSelectionActivity activity;

    public RefreshAction(PhotoSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        switch (mode) {
            case 0:
                PhotoSelectionActivity.currentImages = null;
                PhotoSelectionActivity.currentImages = new ArrayList<>();
                GlobalAppData appData = activity.appData;
                String bucketId = appData.selectedBucketId;
                // The grid now shares the folder's list from albumsByBucket rather than a copy; an
                // unknown folder key gives an empty grid.
                ArrayList list = (ArrayList) appData.albumsByBucket.get(bucketId);
                PhotoSelectionActivity.currentImages = list == null ? new ArrayList<>() : list;
                // The image adapter reads currentImages directly, so it must be notified after the
                // swap.
                activity.imageAdapter.notifyDataSetChanged();
                return;
            default:
                // Shows the selection size, for example "3" with three images, and rebinds the
                // grid.
                activity.countText.setText(String.valueOf(activity.appData.selectedImages.size()));
                activity.imageAdapter.notifyDataSetChanged();
                return;
        }
    }
}

/*
 * Removes one image from the shared selection when its remove button is clicked, then refreshes
 * the listener and the whole strip.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;

import java.util.ArrayList;

public final class RemoveImageListener implements View.OnClickListener {
    public final SelectedItemAdapter adapter;
    public final ImageData image;
    public final int position;

    public RemoveImageListener(SelectedItemAdapter adapter, ImageData imageData, int position) {
        this.adapter = adapter;
        this.image = imageData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.globalData.selectedImages.indexOf(this.image);
        PhotoSelectionActivity activity = adapter.activity;
        if (activity.fromPreview) {
            GlobalAppData appData = adapter.globalData;
            // In preview mode maxVisible is capped below the removed position: removing position 5
            // with maxVisible 10 leaves 4, and positions 0 or 1 give 0.
            appData.maxVisible = Math.min(appData.maxVisible, Math.max(0, position - 1));
        }
        ArrayList selected = adapter.globalData.selectedImages;
        // Removal is by the bound position, and a position past the list end removes nothing; the
        // removed image's selection count drops by one.
        if (position < selected.size()) {
            ImageData removedImage = (ImageData) selected.remove(position);
            removedImage.imageCount--;
        }
        Refreshable refreshable = adapter.listener;
        if (refreshable != null) {
            refreshable.refresh();
        }
        if (adapter.globalData.selectedImages.size() <= 3) {
            if (adapter.activity.fromPreview) {
                Toast.makeText(adapter.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
            }
        }
        // A full rebind is needed because every later cell's captured position has shifted by one.
        adapter.notifyDataSetChanged();
    }
}

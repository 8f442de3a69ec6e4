/*
 * Refreshable callback that switches on an int code, and only code 20 does anything, treating
 * target as a PhotoSelectionActivity. It first refreshes the selection count and the
 * selected-items list. Then, if anything is selected, it hands the image at the end of the list
 * back to the caller and closes the picker.
 */
package actions;

import android.app.Activity;
import android.content.Intent;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;

import java.util.ArrayList;

import app.gallery.ImageData;
import app.gallery.Refreshable;

/**
 * Runs after a selection change, chosen by code. 20: the picker's confirmation; the selected image
 * goes back to the caller as imgUrl, width and height with RESULT_OK.
 */
public final class ActionListener implements Refreshable {
    public final int code;
    public final Object target;

    public ActionListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void refresh() {
        switch (code) {
            case 20:
                PhotoSelectionActivity activity = (PhotoSelectionActivity) target;
                activity.countText.setText(String.valueOf(activity.appData.selectedImages.size()));
                activity.selectedAdapter.notifyDataSetChanged();
                ArrayList selected = activity.appData.selectedImages;
                // With nothing selected, the count and list are still refreshed but the picker
                // stays open.
                if (selected.isEmpty()) {
                    return;
                }
                // The element at the end of the list is the one returned; with three selected,
                // index 2.
                ImageData image = (ImageData) selected.get(selected.size() - 1);
                Intent data = new Intent();
                data.putExtra("imgUrl", image.imagePath);
                data.putExtra("width", image.width);
                data.putExtra("height", image.height);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            default:
        }
    }
}

/*
 * Makes a folder the current selection when its row is clicked.
 */
package app.gallery;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final String folderName;

    public FolderClickListener(FolderAdapter adapter, String folderName, app.gallery.ImageData imageData) {
        this.adapter = adapter;
        this.folderName = folderName;
    }

    @Override
    public final void onClick(View view) {
        // The key is stored before the listener runs so it reads the new folder; the full rebind
        // then moves the checkbox to this row.
        adapter.globalData.selectedBucketId = folderName;
        Refreshable refreshable = adapter.selectionListener;
        if (refreshable != null) {
            refreshable.refresh();
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Routes a click to one of four actions by the code fixed at construction, casting target to the
 * type that code expects. If the code and target do not match, the cast throws ClassCastException
 * on the click; unknown codes do nothing. Codes 6 and 7 read the clicked view's tag as a String,
 * so those grids must tag every cell. Code 8 passes its snapshot through the static
 * AppUtils.photoBitmap, not through the intent.
 */
package handler;

import android.view.View;

/**
 * One click listener for several buttons, chosen by code.
 */
public final class StickerClickHandler implements View.OnClickListener {
    public final int code;
    public final Object target;

    public StickerClickHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 4:
                // Picker's clear button: empties the selection.
                ((com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity) target).clearSelection();
                return;
            case 6:
                // Offline grid: the tag is a cached sticker file, added to the editor at once.
                ((app.sticker.StickerUrlAdapter) target).listener.addStickerFromPath((String) view.getTag());
                return;
            case 7:
                // Online grid: the tag is the sticker's address; it is downloaded, then added.
                app.sticker.LocalStickerAdapter adapter = (app.sticker.LocalStickerAdapter) target;
                // The dialog is stored on the adapter so the download task, which receives the
                // adapter, can reach it later.
                adapter.progressDialog = android.app.ProgressDialog.show(adapter.context, "", "Please wait...", true);
                new app.sticker.ImageDownloadTask(adapter).execute((String) view.getTag());
                return;
            case 8: {
                // Save on the neon screen: the composed frame becomes the editor's photo.
                com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity activity = (com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity) target;
                View frame = activity.findViewById(com.velsavel.glow.pic.photo.editor.R.id.main_frame);
                // The frame must already be laid out; a width or height of 0 makes createBitmap
                // throw IllegalArgumentException.
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                // The canvas draws the frame and all its children as they are now, so the bitmap
                // matches what is on screen.
                frame.draw(new android.graphics.Canvas(bitmap));
                app.ads.tasks.AppUtils.photoBitmap = bitmap;
                activity.startActivity(new android.content.Intent(activity, com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square.class));
                return;
            }
            default:
        }
    }
}

/*
 * Handles clicks for two actions chosen by kind: adding a gallery image to the shared selection,
 * or answering a rating prompt. Each constructor fixes kind, and owner, target and payload are
 * cast back to that kind's types on every click; the rating constructor always sets position to 4.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class ActionClickListener implements View.OnClickListener {
    // 0: adds an image to the selection, 1: handles a click in the rating dialog
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object target;
    public final Object payload;

    public ActionClickListener(ItemAdapter adapter, ItemViewHolder holder, app.gallery.ImageData imageData, int position) {
        kind = 0;
        this.owner = adapter;
        this.target = holder;
        this.payload = imageData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) target;
                // A thumbnail that failed to load leaves the ImageView without a drawable, so the
                // image is refused instead of being selected.
                if (holder.imageView.getDrawable() == null) {
                    Toast.makeText(((ItemAdapter) owner).globalData, "Image currpted or not support.", Toast.LENGTH_LONG).show();
                } else  {
                    ItemAdapter adapter = (ItemAdapter) owner;
                    // The add is refused only when exactly one image is already selected; from an
                    // empty selection the image is added and the size goes from 0 to 1.
                    if (adapter.globalData.selectedImages.size() == 1) {
                        Toast.makeText(adapter.globalData, "Only One Photo Allow!", Toast.LENGTH_LONG).show();
                    } else {
                        ImageData imageData = (ImageData) payload;
                        adapter.globalData.selectedImages.add(imageData);
                        // imageCount tracks how often this image sits in the selection;
                        // RemoveImageListener decrements it and ItemAdapter uses it for the cell
                        // label.
                        imageData.imageCount++;
                        adapter.observable.notifyItemChanged(position);
                        Refreshable refreshable = adapter.selectionListener;
                        if (refreshable != null) {
                            refreshable.refresh();
                        }
                    }
                }
                return;
            default:
                Activity activity = (Activity) target;
                int rating = position;
                // Any answer first clears the prompt flag and passes -1 to setAskAgainTime, before
                // the rating is looked at.
                SharedPreferences.Editor editor = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
                editor.putBoolean("SP_KEY_RATE_APP", false);
                editor.apply();
                app.ads.tasks.RateAndJsonHelpers.setAskAgainTime(activity, -1L);
                // Out-of-range values fall back to 1; the second constructor fixes the rating at
                // 4, so with starsGiven 5 the store page opens and with 3 only the payload message
                // shows.
                if (rating < 1 || rating > 5) {
                    rating = 1;
                }
                if (app.ads.tasks.RateAndJsonHelpers.starsGiven >= rating) {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Without an app for the market URI the exception is caught and toasted, so
                    // the dialog below is still dismissed.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, " unable to find google play app", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, (String) payload, Toast.LENGTH_SHORT).show();
                }
                Dialog dialog = (Dialog) owner;

                dialog.dismiss();
                return;
        }
    }

    public ActionClickListener(Activity activity, String message, Dialog dialog) {
        kind = 1;
        this.target = activity;
        position = 4;
        this.payload = message;
        this.owner = dialog;
    }
}

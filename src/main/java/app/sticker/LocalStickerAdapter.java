/*
 * Adapts a list of sticker URL strings to rows that show each image through Glide. Each row's
 * download icon is visible only while the matching file is absent from the sticker cache dir.
 * There is no constructor, so the caller must assign the public fields, and ImageDownloadTask
 * reads context, progressDialog and listener from this adapter. Clicks on an image go to a
 * StickerClickHandler built with 7 and this adapter.
 */
package app.sticker;

import app.ads.tasks.AppUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;
import java.util.ArrayList;

import handler.StickerClickHandler;
import sticker.StickerHost;

public final class LocalStickerAdapter extends BaseAdapter {
    public ProgressDialog progressDialog;
    public Context context;
    public ArrayList urls;
    public int itemLayout;
    public ImageView downloadIcon;
    public StickerHost listener;
    public ImageView stickerImage;

    /**
     * Items are not exposed: getItem returns null and every id is 0, so code needing a URL reads
     * urls directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public int getCount() {
        return urls.size();
    }

    /**
     * A new row is inflated on every call and the passed-in view is not reused, so downloadIcon
     * and stickerImage hold only the latest row's views.
     */
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View row = LayoutInflater.from(context).inflate(this.itemLayout, viewGroup, false);
        this.downloadIcon = row.findViewById(R.id.img_dowenoad);
        this.stickerImage = row.findViewById(R.id.imgStickerItem);
        if (!new File(AppUtils.getStickerCacheDir(context).getAbsolutePath().toString() + File.separator + AppUtils.getFileName(((String) this.urls.get(position)).toString())).exists()) {
            this.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            this.downloadIcon.setVisibility(View.GONE);
        }
        // The tag is the only per-row copy of the URL on the view.
        this.stickerImage.setTag(((String) this.urls.get(position)).toString());

        Glide.with(context).load((String) this.urls.get(position)).ignoredOption().into(this.stickerImage);
        this.stickerImage.setOnClickListener(new StickerClickHandler(7, this));
        return row;
    }

}

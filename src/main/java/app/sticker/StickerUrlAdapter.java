/*
 * Adapts a list of sticker URL strings to rows that show each image through Glide, with the
 * download icon always hidden. There is no constructor, so the caller assigns the public fields.
 * Clicks go to a StickerClickHandler built with 6 and this adapter, and each image's tag holds its
 * URL.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velsavel.glow.pic.photo.editor.R;

import java.util.ArrayList;

import handler.StickerClickHandler;
import sticker.StickerHost;

public final class StickerUrlAdapter extends BaseAdapter
{
    public Context context;
    public int itemLayout;
    public ArrayList urls;
    public ImageView stickerImage;
    public ImageView downloadIcon;
    public StickerHost listener;

    public final int getCount()
    {
        return this.urls.size();
    }

    /**
     * getItem returns null and every id is 0, so code needing a URL reads urls directly.
     */
    public final Object getItem(final int position)
    {
        return null;
    }

    public final long getItemId(final int position)
    {
        return 0L;
    }

    /**
     * A new row is inflated per call, and the view fields keep only the latest row's views.
     */
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        final View row = LayoutInflater.from(context).inflate(this.itemLayout, viewGroup, false);
        this.downloadIcon = row.findViewById(R.id.img_dowenoad);
        this.stickerImage = row.findViewById(R.id.imgStickerItem);
        this.downloadIcon.setVisibility(View.GONE);
        this.stickerImage.setTag(((String) this.urls.get(position)).toString());
        Glide.with(context).load((String) this.urls.get(position)).ignoredOption().into(this.stickerImage);
        this.stickerImage.setOnClickListener(new StickerClickHandler(6, this));
        return row;
    }
}

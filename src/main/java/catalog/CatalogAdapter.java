/*
 * RecyclerView adapter that is also the click listener for every preview. Each bound preview
 * carries its Sticker as its view tag, which onClick reads back. A click sets the shared
 * AppUtils.currentPath and TouchActivity.configName before starting the download, so other code
 * finds the unpacked folder through those fields.
 */
package catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.tasks.AppUtils;
import app.ads.tasks.VideoDownloadTask;

import com.bumptech.glide.Glide;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import java.io.File;
import java.util.ArrayList;

import model.Sticker;

/**
 * The neon catalogue list: one row per item of every section, showing its preview. A tap fetches
 * the item's zip into AppUtils.currentPath, unpacks it and shows its layers (VideoDownloadTask
 * mode 1).
 */
public final class CatalogAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Raw list filled from outside; onBindViewHolder casts each element to Sticker.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.neon_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker sticker = (Sticker) items.get(position);
        ImageView preview = holder.itemView.findViewById(R.id.img_neon_preview);
        // The tag ties a recycled view to the Sticker bound to it most recently, so a click
        // reports that item, not the one the view first showed.
        preview.setTag(sticker);
        preview.setOnClickListener(this);
        Glide.with(preview.getContext()).load(sticker.previewUrl).into(preview);
    }

    @Override
    public final void onClick(View view) {
        Sticker sticker = (Sticker) view.getTag();
        Context context = view.getContext();
        // The Neon folder sits beside the sticker cache folder, under the same parent.
        AppUtils.currentPath = new File(AppUtils.getStickerCacheDir(context).getParentFile(), "Neon").getAbsolutePath();
        // VideoDownloadTask unpacks <currentPath>/<name>.zip into <currentPath>/<name>.
        String name = AppUtils.getFileName(sticker.backgroundUrl);
        TouchActivity.configName = AppUtils.currentPath + File.separator + name.replace(".zip", "");
        // TouchActivity.progressDialog is static and must already exist here, because it is shown
        // before the task starts.
        TouchActivity.progressDialog.setMessage("Please Wait....");
        TouchActivity.progressDialog.show();
        new VideoDownloadTask(1).execute(sticker.backgroundUrl);
    }
}

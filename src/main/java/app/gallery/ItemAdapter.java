/*
 * Shows the images of the current folder as a grid and adds an image to the selection when a cell
 * is clicked. It keeps no list of its own: it reads the static
 * PhotoSelectionActivity.currentImages, which RefreshAction replaces, so callers must notify this
 * adapter after each swap. Clicks go through ActionClickListener, which needs globalData and the
 * optional selectionListener.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;
import com.velsavel.glow.pic.photo.editor.R;

public final class ItemAdapter extends RecyclerView.Adapter {
    public GlobalAppData globalData;
    public Refreshable selectionListener;
    public RequestManager requestManager;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        return PhotoSelectionActivity.currentImages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ImageData imageData = (ImageData) PhotoSelectionActivity.currentImages.get(position);
        // The count label stays hidden, yet its text is kept current: empty for 0, otherwise the
        // count, so 2 shows as "2".
        holder.nameText.setVisibility(View.GONE);
        holder.nameText.setSelected(true);
        int count = imageData.imageCount;
        String countText = (count == 0 ? "" : String.valueOf(count));
        holder.nameText.setText(countText);
        requestManager.load(imageData.imagePath).into(holder.imageView);
        // The listener captures this bind's position, which it uses to rebind just this cell.
        ActionClickListener clickListener = new ActionClickListener(this, holder, imageData, position);
        holder.clickArea.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View inflatedView = inflater.inflate(R.layout.items_by_folder, recyclerView, false);
        ItemViewHolder holder = new ItemViewHolder(inflatedView);
        holder.itemView = inflatedView;
        holder.imageView = inflatedView.findViewById(R.id.img_folders_main);
        holder.nameText = inflatedView.findViewById(R.id.folders_txt_main);
        holder.clickArea = inflatedView.findViewById(R.id.viewclikers);
        return holder;
    }
}

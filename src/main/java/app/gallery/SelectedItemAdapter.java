/*
 * Shows the selected images as a strip with a remove button on each, backed by
 * globalData.selectedImages. Until isFinished is set it pads the strip with invisible cells of
 * view type 1; real images use type 0. In preview mode the remove buttons disappear once three or
 * fewer images remain, matching the warning in RemoveImageListener.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;
import com.velsavel.glow.pic.photo.editor.R;

import java.util.ArrayList;

public final class SelectedItemAdapter extends RecyclerView.Adapter {
    public PhotoSelectionActivity activity;
    public GlobalAppData globalData;
    public Refreshable listener;
    public RequestManager requestManager;
    public LayoutInflater inflater;
    public boolean isFinished;

    // unless finished, 20 invisible cells follow the selected images
    @Override
    public final int getItemCount() {
        ArrayList selected = globalData.selectedImages;
        return isFinished ? selected.size() : selected.size() + 20;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with 2 selected and not finished there are 22 items, positions 0 and 1 are type
        // 0 and 2 to 21 are type 1; once finished every position is type 0.
        return (isFinished || position < globalData.selectedImages.size()) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedItemViewHolder holder = (SelectedItemViewHolder) viewHolder;
        if (getItemViewType(position) == 1) {
            // Padding cells are hidden and get no click listener, and the return skips the image
            // load.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ArrayList selected = globalData.selectedImages;
        // A position past the list end binds an empty ImageData, whose null path is passed to the
        // loader.
        ImageData imageData = selected.size() <= position ? new ImageData() : (ImageData) selected.get(position);
        String imagePath = imageData.imagePath;
        requestManager.load(imagePath).into(holder.thumbnail);
        // Example: in preview mode 3 selected images hide every remove button, while 4 show them.
        boolean shouldHide = globalData.selectedImages.size() <= 3 && activity.fromPreview;
        if (shouldHide) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }
        RemoveImageListener clickListener = new RemoveImageListener(this, imageData, position);
        holder.removeButton.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View inflatedView = inflater.inflate(R.layout.grid_selected_item, recyclerView, false);
        SelectedItemViewHolder holder = new SelectedItemViewHolder(inflatedView);
        holder.itemView = inflatedView;
        holder.thumbnail = inflatedView.findViewById(R.id.img_thumb);
        holder.removeButton = inflatedView.findViewById(R.id.img_remove_pic);
        holder.clickArea = inflatedView.findViewById(R.id.viewclikers);
        if (getItemViewType(viewType) == 1) {
            inflatedView.setVisibility(View.INVISIBLE);
        } else {
            inflatedView.setVisibility(View.VISIBLE);
        }
        return holder;
    }
}

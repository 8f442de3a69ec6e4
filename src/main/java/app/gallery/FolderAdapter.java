/*
 * Lists photo folders in a RecyclerView, each row showing a cover image, a name and a checkbox
 * marking the folder chosen in the shared GlobalAppData. Rows take their images from
 * albumsByBucket by folder key, and clicks go to FolderClickListener, which changes the chosen key
 * and rebinds every row. The public fields must be set before the list binds; only
 * selectionListener may stay null.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;

import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter {
    public GlobalAppData globalData;
    public ArrayList folders;
    public RequestManager requestManager;
    public LayoutInflater inflater;
    public Refreshable selectionListener;

    @Override
    public final int getItemCount() {
        return folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        String folderName = (String) folders.get(position);
        // A key missing from albumsByBucket gives an empty list; the first image of the list
        // serves as the row's cover and supplies the folder name shown.
        ArrayList images = (ArrayList) globalData.albumsByBucket.get(folderName);
        ArrayList imageList = images == null ? new ArrayList<>() : images;
        ImageData imageData = (ImageData) imageList.get(0);
        holder.nameText.setSelected(true);
        String displayName = imageData.folderName;
        holder.nameText.setText(displayName);
        requestManager.load(imageData.imagePath).into(holder.imageView);
        // Only rows whose key equals selectedBucketId are checked.
        boolean isSelected = folderName.equals(globalData.selectedBucketId);
        holder.checkBox.setChecked(isSelected);
        FolderClickListener clickListener = new FolderClickListener(this, folderName, imageData);
        holder.clickArea.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View inflatedView = inflater.inflate(R.layout.gallery_items, recyclerView, false);
        FolderViewHolder holder = new FolderViewHolder(inflatedView);
        holder.itemView = inflatedView;
        holder.checkBox = inflatedView.findViewById(R.id.folder_checkbox_select);
        holder.imageView = inflatedView.findViewById(R.id.img_folders_main);
        holder.nameText = inflatedView.findViewById(R.id.folders_txt_main);
        holder.clickArea = inflatedView.findViewById(R.id.viewclikers);
        return holder;
    }
}

/*
 * Grid adapter for Activity_Creation that shows one image for each path in paths. Each call
 * inflates a fresh items_grid view, loads the path into its image view with Glide, and attaches a
 * CreationClickListener that carries the position. paths starts empty and getCount follows its
 * size, so no cells appear until paths is filled.
 */
package app.ads.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;

import java.util.ArrayList;

public final class CreationAdapter extends BaseAdapter {
    public final Activity_Creation activity;
    public final LayoutInflater inflater;
    public final ArrayList paths = new ArrayList();

    @Override
    public final Object getItem(int position) {
        return null;
    }

    public CreationAdapter(Activity_Creation activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.paths.size();
    }

    @Override
    public final long getItemId(int position) {
        // The item id is the position itself, even though getItem returns null.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.items_grid, parent, false);
        AppCompatImageView imageView = itemView.findViewById(R.id.imgItemBorder);
        imageView.setOnClickListener(new CreationClickListener(this, position, 1));
        // Each element of paths must be a String, because it is cast before loading.
        com.bumptech.glide.Glide.getRetriever(activity).get(activity).load((String) this.paths.get(position)).into(imageView);
        return itemView;
    }
}

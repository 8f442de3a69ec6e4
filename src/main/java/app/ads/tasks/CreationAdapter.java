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

/**
 * Grid of saved creations. paths starts empty, so getCount is 0 until entries are added.
 */
public final class CreationAdapter extends BaseAdapter {
    public final Activity_Creation activity;
    public final LayoutInflater inflater;
    public final ArrayList paths = new ArrayList();

    /**
     * getItem always returns null. Rows are addressed only by position, which getItemId returns
     * unchanged.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    public CreationAdapter(Activity_Creation activity_Creation, Context context) {
        this.activity = activity_Creation;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.paths.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The view is inflated against the parent with attachToRoot false, so it gets the grid's
        // layout params without being added twice.
        View inflate = this.inflater.inflate(R.layout.items_grid, viewGroup, false);
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.imgItemBorder);
        appCompatImageView.setOnClickListener(new CreationClickListener(this, i, 1));
        Activity_Creation activity_Creation = this.activity;
        // The image is loaded from the path at this position into the same view that carries the
        // click listener.
        com.bumptech.glide.Glide.getRetriever(activity_Creation).get(activity_Creation).load((String) this.paths.get(i)).into(appCompatImageView);
        return inflate;
    }
}

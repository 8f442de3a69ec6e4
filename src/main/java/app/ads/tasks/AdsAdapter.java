/*
 * Builds the sponsored-app rows for Act_SponsoredApp. items gives only the row count. Each row's
 * name and icon URL come from static lists indexed by the same position, and its background comes
 * from the activity's backgroundResIds, so all of these must cover every position. Each row
 * inflates a fresh layout, starts a Glide icon load whose listener gets the row's progress bar,
 * and tags its button and root with the position so click listeners can find the row. Grid rows
 * use MarketClickListener and list rows use AdClickListener.
 */
package app.ads.tasks;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_SponsoredApp;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

/**
 * Sponsored-app rows. Type 0 uses the grid layout with BitmapAndGridHelpers.gridNames and
 * BitmapAndGridHelpers.gridIconUrls. Any other type uses the list layout with SponsoredList.names
 * and SponsoredList.iconUrls.
 */
public final class AdsAdapter extends BaseAdapter {
    public final Act_SponsoredApp activity;
    /**
     * Only the size of this list is read, as the row count. No element is used.
     */
    public final ArrayList items;
    // 0 = grid layout, anything else = list layout
    public final int type;

    public AdsAdapter(Act_SponsoredApp activity, ArrayList items, int type) {
        this.type = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Both branches pick the same list, so the count does not depend on type.
        ArrayList list;
        switch (type) {
            case 0:
                list = this.items;
                break;
            default:
                list = this.items;
                break;
        }
        return list.size();
    }

    @Override
    public final Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0. Rows are identified by the
        // Integer position tags set in getView instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (type) {
            case 0:
                // Any exception is caught and ignored, for example a position past the end of
                // gridNames or backgroundResIds. The method then returns whatever view was
                // assigned by that point. That is the incoming convertView if inflation had not
                // happened yet, or otherwise a partly filled new view.
                try {
                    LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    // A new view is inflated on every call and convertView is never reused.
                    // Because the parent is null, layout params declared on the XML root are not
                    // applied.
                    view = layoutInflater.inflate(R.layout.ads_grid_item, null);
                    ImageView imageView = view.findViewById(R.id.appinstall_app_icon);
                    ProgressBar progressBar = view.findViewById(R.id.pb);
                    ((RelativeLayout) view.findViewById(R.id.relbgads)).setBackgroundResource(activity.backgroundResIds[position]);
                    ((TextView) view.findViewById(R.id.appinstall_headline)).setText(BitmapAndGridHelpers.gridNames.get(position));
                    RequestOptions options = new RequestOptions();
                    // The bar is reset and shown before the icon load starts. The bar and mode 0
                    // are handed to ProgressBarListener, which is told when the load ends.
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    Log.e("Icon", "Icon >> " + BitmapAndGridHelpers.gridIconUrls.get(position).toString());
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.getRetriever(activity).get(activity);
                    // Default options are applied to the activity-scoped request manager before
                    // the load is built.
                    requestManager.applyDefaultRequestOptions(options);
                    requestManager.load(BitmapAndGridHelpers.gridIconUrls.get(position).toString()).listener(new ProgressBarListener(progressBar, 0)).into(imageView);
                    Button button = view.findViewById(R.id.appinstall_call_to_action);
                    // The same Integer position goes on the button and on the row root.
                    // AdClickListener reads it back through hashCode, which for an Integer is its
                    // value.
                    button.setTag(Integer.valueOf(position));
                    button.setOnClickListener(new MarketClickListener(this, 0));
                    view.setTag(Integer.valueOf(position));
                    view.setOnClickListener(new MarketClickListener(this, 1));
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    view = layoutInflater.inflate(R.layout.ads_list_item, null);
                    ImageView imageView = view.findViewById(R.id.appinstall_app_icon);
                    ProgressBar progressBar = view.findViewById(R.id.pb);
                    ((RelativeLayout) view.findViewById(R.id.relbgads)).setBackgroundResource(activity.backgroundResIds[position]);
                    ((TextView) view.findViewById(R.id.appinstall_headline)).setText(SponsoredList.names.get(position));
                    RequestOptions options = new RequestOptions();
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    Log.e("Icon", "Icon >> " + SponsoredList.iconUrls.get(position).toString());
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.getRetriever(activity).get(activity);
                    // This branch sets the options under the request manager's monitor, while the
                    // grid branch applies defaults without a lock.
                    synchronized (requestManager) {
                        requestManager.setRequestOptions(options);
                    }
                    requestManager.load(SponsoredList.iconUrls.get(position).toString()).listener(new ProgressBarListener(progressBar, 1)).into(imageView);
                    Button button = view.findViewById(R.id.appinstall_call_to_action);
                    button.setTag(Integer.valueOf(position));
                    // Button taps use type 0 and row taps use type 1. Both open the store page for
                    // this row's package.
                    button.setOnClickListener(new AdClickListener(this, 0));
                    view.setTag(Integer.valueOf(position));
                    view.setOnClickListener(new AdClickListener(this, 1));
                } catch (Exception e) {
                }
                break;
        }
        return view;
    }
}

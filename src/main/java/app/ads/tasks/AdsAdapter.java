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
    public final ArrayList items;
    // 0 = grid layout, anything else = list layout
    public final int type;

    public AdsAdapter(Act_SponsoredApp act_SponsoredApp, ArrayList arrayList, int i) {
        this.type = i;
        this.activity = act_SponsoredApp;
        this.items = arrayList;
    }

    /**
     * Both branches count items, but getView indexes other lists and backgroundResIds by the same
     * position, so those need at least items.size() entries.
     */
    @Override
    public final int getCount() {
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

    /**
     * Rows are never looked up through getItem or getItemId. Click listeners read the position
     * from the view tag instead.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh layout is inflated for every row, and the incoming convertView is not reused.
        switch (type) {
            case 0:
                try {
                    Act_SponsoredApp act_SponsoredApp = this.activity;
                    LayoutInflater layoutInflater = (LayoutInflater) act_SponsoredApp.getSystemService("layout_inflater");
                    view = layoutInflater.inflate(R.layout.ads_grid_item, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.appinstall_app_icon);
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
                    ((RelativeLayout) view.findViewById(R.id.relbgads)).setBackgroundResource(act_SponsoredApp.backgroundResIds[i]);
                    ((TextView) view.findViewById(R.id.appinstall_headline)).setText((CharSequence) BitmapAndGridHelpers.gridNames.get(i));
                    RequestOptions options = new RequestOptions();
                    progressBar.setProgress(0);
                    progressBar.setVisibility(0);
                    Log.e("Icon", "Icon >> " + ((String) BitmapAndGridHelpers.gridIconUrls.get(i)).toString());
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.getRetriever(act_SponsoredApp).get(act_SponsoredApp);
                    requestManager.applyDefaultRequestOptions(options);
                    // The progress listener is built with the bar just made visible. Its second
                    // argument is 0 here and 1 in the list branch.
                    requestManager.load(((String) BitmapAndGridHelpers.gridIconUrls.get(i)).toString()).listener(new ProgressBarListener(progressBar, 0)).into(imageView);
                    Button button = (Button) view.findViewById(R.id.appinstall_call_to_action);
                    // The position goes into the tag of both the button and the row. The click
                    // listener reads it back to choose the package.
                    button.setTag(Integer.valueOf(i));
                    // Grid rows get MarketClickListener and list rows get AdClickListener, each
                    // with 0 for the button and 1 for the row.
                    button.setOnClickListener(new MarketClickListener(this, 0));
                    view.setTag(Integer.valueOf(i));
                    view.setOnClickListener(new MarketClickListener(this, 1));
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Act_SponsoredApp act_SponsoredApp2 = this.activity;
                    LayoutInflater layoutInflater2 = (LayoutInflater) act_SponsoredApp2.getSystemService("layout_inflater");
                    view = layoutInflater2.inflate(R.layout.ads_list_item, null);
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.appinstall_app_icon);
                    ProgressBar progressBar2 = (ProgressBar) view.findViewById(R.id.pb);
                    ((RelativeLayout) view.findViewById(R.id.relbgads)).setBackgroundResource(act_SponsoredApp2.backgroundResIds[i]);
                    ((TextView) view.findViewById(R.id.appinstall_headline)).setText((CharSequence) SponsoredList.names.get(i));
                    RequestOptions options2 = new RequestOptions();
                    progressBar2.setProgress(0);
                    progressBar2.setVisibility(0);
                    Log.e("Icon", "Icon >> " + ((String) SponsoredList.iconUrls.get(i)).toString());
                    com.bumptech.glide.RequestManager requestManager2 = com.bumptech.glide.Glide.getRetriever(act_SponsoredApp2).get(act_SponsoredApp2);
                    synchronized (requestManager2) {
                        requestManager2.setRequestOptions(options2);
                    }
                    requestManager2.load(((String) SponsoredList.iconUrls.get(i)).toString()).listener(new ProgressBarListener(progressBar2, 1)).into(imageView2);
                    Button button2 = (Button) view.findViewById(R.id.appinstall_call_to_action);
                    button2.setTag(Integer.valueOf(i));
                    button2.setOnClickListener(new AdClickListener(this, 0));
                    view.setTag(Integer.valueOf(i));
                    view.setOnClickListener(new AdClickListener(this, 1));
                } catch (Exception e2) {
                }
                break;
        }
        // If building the row threw, this returns whatever view held at that point: the partly
        // filled layout, or the convertView passed in, which may be null.
        return view;
    }
}

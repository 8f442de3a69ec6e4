/*
 * Opens the store page of a sponsored app when a list row or its button is tapped. AdsAdapter
 * attaches it with type 0 for the button and type 1 for the row, and both type branches run the
 * same steps. The tapped index and the built market URI are written to static fields of
 * SponsoredList, so they keep the values of the most recent tap.
 */
package app.ads.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final int type;
    public final AdsAdapter adapter;

    public AdClickListener(AdsAdapter adsAdapter, int type) {
        this.type = type;
        adapter = adsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                try {
                    // The tag is the Integer position set by AdsAdapter. Integer.hashCode() is its
                    // int value, so tappedRow is the row index.
                    SponsoredList.tappedRow = view.getTag().hashCode();
                    // The package is looked up by row index, so SponsoredList.packages must be at
                    // least as long as the list that AdsAdapter shows.
                    SponsoredList.storeUrl = "market://details?id=" + SponsoredList.packages.get(SponsoredList.tappedRow).toString();
                    // If no activity handles the market scheme, startActivity throws and the catch
                    // opens the http store page for the same package instead.
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SponsoredList.storeUrl)));
                    return;
                } catch (Exception e) {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + SponsoredList.packages.get(SponsoredList.tappedRow).toString())));
                    return;
                }
            // Any type other than 0 takes this branch, and it matches the type 0 branch step for
            // step.
            default:
                try {
                    SponsoredList.tappedRow = view.getTag().hashCode();
                    SponsoredList.storeUrl = "market://details?id=" + SponsoredList.packages.get(SponsoredList.tappedRow).toString();
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SponsoredList.storeUrl)));
                    return;
                } catch (Exception e) {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + SponsoredList.packages.get(SponsoredList.tappedRow).toString())));
                    return;
                }
        }
    }
}

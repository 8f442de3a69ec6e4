/*
 * Click handler for sponsored app rows. It reads the tapped row's index from the view tag and
 * records that index and a market URL in shared static fields of BitmapAndGridHelpers. It then
 * opens that store listing, falling back to the web store page. Both modes behave the same.
 */
package app.ads.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class MarketClickListener implements View.OnClickListener {
    public final int mode;
    public final AdsAdapter adapter;
    public MarketClickListener(final AdsAdapter adapter,final int mode){
        this.mode = mode;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                try {
                    // The tag's hashCode is used as the index into gridPackages, so a tag must
                    // hash to its row position, as a boxed Integer does; the index is stored first
                    // so the catch block can reuse it.
                    BitmapAndGridHelpers.gridTappedRow = v.getTag().hashCode();
                    BitmapAndGridHelpers.gridStoreUrl = "market://details?id=" + BitmapAndGridHelpers.gridPackages.get(BitmapAndGridHelpers.gridTappedRow).toString();
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BitmapAndGridHelpers.gridStoreUrl)));
                } catch (Exception ignored) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + BitmapAndGridHelpers.gridPackages.get(BitmapAndGridHelpers.gridTappedRow).toString())));
                }
                break;
            default:
                try {
                    BitmapAndGridHelpers.gridTappedRow = v.getTag().hashCode();
                    BitmapAndGridHelpers.gridStoreUrl = "market://details?id=" + BitmapAndGridHelpers.gridPackages.get(BitmapAndGridHelpers.gridTappedRow).toString();
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BitmapAndGridHelpers.gridStoreUrl)));
                } catch (Exception ignored) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + BitmapAndGridHelpers.gridPackages.get(BitmapAndGridHelpers.gridTappedRow).toString())));
                }
        }
    }
}

package app.ads.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.md1;

/**
 * Opens the store page for the package at the tapped row. Types 0 and 1 behave the same.
 */
public final class AdClickListener implements View.OnClickListener {
    public final int type;
    public final AdsAdapter adapter;

    public AdClickListener(AdsAdapter adsAdapter, int i) {
        this.type = i;
        adapter = adsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                try {
                    // The tag is the Integer position set by AdsAdapter. Integer.hashCode() is its
                    // int value, so O is the row index.
                    md1.O = view.getTag().hashCode();
                    // The market scheme is tried first. If starting it throws, the catch opens the
                    // same package on the web store URL.
                    md1.P = "market://details?id=" + ((String) md1.M.get(md1.O)).toString();
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(md1.P)));
                    return;
                } catch (Exception e) {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((String) md1.M.get(md1.O)).toString())));
                    return;
                }
            default:
                try {
                    md1.O = view.getTag().hashCode();
                    md1.P = "market://details?id=" + ((String) md1.M.get(md1.O)).toString();
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(md1.P)));
                    return;
                } catch (Exception e2) {
                    adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((String) md1.M.get(md1.O)).toString())));
                    return;
                }
        }
    }
}

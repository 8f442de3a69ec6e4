package app.ads.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.jd1;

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
                    jd1.C = v.getTag().hashCode();
                    jd1.D = "market://details?id=" + jd1.A.get(jd1.C).toString();
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jd1.D)));
                } catch (Exception ignored) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + jd1.A.get(jd1.C).toString())));
                }
                break;
            default:
                try {
                    jd1.C = v.getTag().hashCode();
                    jd1.D = "market://details?id=" + jd1.A.get(jd1.C).toString();
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jd1.D)));
                } catch (Exception ignored) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + jd1.A.get(jd1.C).toString())));
                }
        }
    }
}

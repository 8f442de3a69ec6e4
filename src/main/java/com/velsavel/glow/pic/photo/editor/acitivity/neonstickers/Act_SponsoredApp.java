/*
 * Builds the sponsored apps screen. It fills a 100-entry table of row colours by cycling through
 * the six BACKGROUNDS, then finds the two grids, the progress layout and the back button. It then
 * starts two SponsoredLoadTask instances, one for each grid. Both tasks get this activity and
 * reach its views through its public fields.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.MenuClickListener;
import app.ads.tasks.SponsoredLoadTask;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velsavel.glow.pic.photo.editor.R;

/**
 * Sponsored apps: a grid of at most six apps and a list of all the others, both loaded from the
 * content server by SponsoredLoadTask; a tap opens the app's store page.
 */
public class Act_SponsoredApp extends Activity {

    /** Row backgrounds by position; AdsAdapter reads entry i for row i. */
    public static final int[] BACKGROUNDS = {R.color.ads_bg1, R.color.ads_bg2, R.color.ads_bg3,
            R.color.ads_bg4, R.color.ads_bg5, R.color.ads_bg6};
    /**
     * Filled once in onCreate; 100 is how many rows the table covers.
     */
    public final int[] backgroundResIds = new int[100];
    public ScrollableGridView gridViewAds;
    public ScrollableGridView gridViewAdsList;
    public RelativeLayout rel_progress;
    public ImageView back;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// This will remove the Title Bar Of The Screen
        setContentView(R.layout.activity_sponsored);

        for (int i = 0; i < backgroundResIds.length; i++) {
            // Cycling with modulo: entry 7 gets BACKGROUNDS[7 % 6], which is ads_bg2.
            backgroundResIds[i] = BACKGROUNDS[i % BACKGROUNDS.length];
        }
        rel_progress = findViewById(R.id.rel_progress);
        gridViewAds = findViewById(R.id.gridView_ads);
        gridViewAdsList = findViewById(R.id.gridView_ads_list);
        back = findViewById(R.id.img_back);
        // Back uses MenuClickListener with code 1 rather than onBackPressed.
        back.setOnClickListener(new MenuClickListener(1, this));

        // 0 fills the grid from AD/Sponserd.json, 1 the list from AD/Sponserd_list.json.
        new SponsoredLoadTask(this, 0).execute();
        // Each task's code names the view it fills, so the two tasks never write to the same grid.
        new SponsoredLoadTask(this, 1).execute();
    }
}

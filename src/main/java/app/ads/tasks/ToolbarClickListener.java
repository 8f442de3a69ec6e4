package app.ads.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.sticker.StickerUrlAdapter;
import app.sticker.StickerView;
import app.sticker.StickerList;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Handles every toolbar and sticker-picker click on Activity_Square, using the action code chosen
 * when the listener is built. Action 0 takes the selected sticker out of edit mode. Action 1
 * builds and shows the sticker picker dialog, and action 2 opens the text screen. Action 3 asks
 * whether to save, action 4 closes the picker, and any other code (5 is the one registered)
 * reloads the online list. The picker dialog, its views and the grid are stored on the activity,
 * where StickerLoadTask and later clicks read them. Because of that, actions 4 and 5 work only
 * after action 1 has built the dialog.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_Square activity;

    public ToolbarClickListener(Activity_Square activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StickerView stickerView = activity.analyzerCallback.activity.selectedSticker;
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                    return;
                }
                return;
            case 1:
                // activity.enabled acts as the gate for adding stickers. Without it the user only
                // sees a toast.
                if (activity.enabled) {
                    StickerView selectedSticker = activity.analyzerCallback.activity.selectedSticker;
                    if (selectedSticker != null) {
                        selectedSticker.setInEdit(false);
                    }
                    // A new full-screen dialog is built on each click and replaces any earlier
                    // loadingDialog reference.
                    activity.loadingDialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    // Transparent window background, and FEATURE_NO_TITLE removes the title bar.
                    activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.loadingDialog.setContentView(R.layout.items_editor_stickerback);
                    activity.loadingDialog.setCancelable(true);
                    activity.loadingDialog.setCanceledOnTouchOutside(true);
                    try {
                        if (GlobalAppData.isNetworkAvailable(activity)) {
                            // The progress dialog is static on Activity_Square, and it can't be
                            // cancelled by back or an outside touch, so nothing on this path
                            // closes it.
                            Activity_Square.progressDialog = ProgressDialog.show(activity, "", "Please wait...", true);
                            Activity_Square.progressDialog.setCancelable(false);
                            Activity_Square.progressDialog.setCanceledOnTouchOutside(false);
                            activity.frameContainer = activity.loadingDialog.findViewById(R.id.ad_view_container);
                            activity.adView = new AdView(activity);
                            activity.adView.setAdUnitId(activity.getString(R.string.ads_banners_colls));
                            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(displayMetrics);
                            float density = displayMetrics.density;
                            // The container has not been laid out yet, so its width is usually 0
                            // and the screen width is used. For example, 1080 px at density 2.75
                            // gives 392 dp for the adaptive banner.
                            float width = activity.frameContainer.getWidth();
                            if (width == 0.0f) {
                                width = displayMetrics.widthPixels;
                            }
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
                            activity.adView.setAdSize(adSize);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder(4);
                            AdRequest adRequest = new AdRequest(adRequestBuilder);
                            activity.adView.loadAd(adRequest);
                            activity.frameContainer.addView(activity.adView);
                            // The ad listener is attached after loadAd and addView.
                            activity.adView.setAdListener(new AdStateListener(1));
                        } else {
                            // When offline, the banner area is collapsed to height 0.
                            activity.loadingDialog.findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
                        }
                    } catch (Exception e) {
                        // Any failure while setting up the ad is rethrown unchecked, so the click
                        // ends before the dialog is shown.
                        throw new RuntimeException(e);
                    }
                    activity.titleText = activity.loadingDialog.findViewById(R.id.txtGuide);
                    activity.infoText = activity.loadingDialog.findViewById(R.id.txt_Loading);
                    // The close button and the refresh text get listeners with actions 4 and 5,
                    // which act on this same loadingDialog.
                    activity.loadingDialog.findViewById(R.id.img_close).setOnClickListener(new ToolbarClickListener(activity, 4));
                    // The loading text shows until StickerLoadTask or the offline branch below
                    // hides it.
                    activity.infoText.setVisibility(View.VISIBLE);
                    activity.gridView = activity.loadingDialog.findViewById(R.id.gridViewDialog);
                    try {
                        activity.loadingDialog.findViewById(R.id.txt_Reffresh).setOnClickListener(new ToolbarClickListener(activity, 5));
                    } catch (Exception e) {
                    }
                    // When online, the list is loaded from the JSON file in the background. When
                    // offline, it is built from the files already in the sticker cache directory.
                    if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                        new StickerLoadTask(activity).execute(new String[0]);
                    } else {
                        try {
                            // StickerList.stickers is rebuilt from scratch. A null file listing throws inside
                            // this try, and the list stays empty.
                            StickerList.stickers = new ArrayList();
                            Iterator it = Arrays.asList(new File(AppUtils.getStickerCacheDir(activity) + "/").listFiles()).iterator();
                            while (it.hasNext()) {
                                File file = (File) it.next();
                                StickerList.stickers.add(file.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // An empty cache shows the no-internet panel, and a non-empty one
                            // hides it.
                            if (StickerList.stickers.size() == 0) {
                                activity.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(View.VISIBLE);
                            } else {
                                activity.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(View.GONE);
                            }
                            ArrayList stickerList = StickerList.stickers;
                            StickerUrlAdapter stickerUrlAdapter = new StickerUrlAdapter();
                            String cachePath = AppUtils.getStickerCacheDir(activity).toString();
                            File cacheDir = new File(cachePath);
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs();
                            }
                            stickerUrlAdapter.context = activity;
                            stickerUrlAdapter.itemLayout = R.layout.items_sticker;
                            stickerUrlAdapter.listener = activity;
                            stickerUrlAdapter.urls = stickerList;
                            activity.gridView.setAdapter(stickerUrlAdapter);
                            activity.infoText.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                    // The title is set and the dialog shown right after the task starts, so in the
                    // online path the grid fills in once the task finishes.
                    activity.titleText.setText("Stickers");
                    activity.loadingDialog.show();
                    return;
                }
                Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                if (activity.enabled) {
                    StickerView selectedSticker = activity.analyzerCallback.activity.selectedSticker;
                    if (selectedSticker != null) {
                        selectedSticker.setInEdit(false);
                    }
                    activity.startActivity(new Intent(activity, Activity_Text.class));
                    return;
                }
                Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // The builder is kept on the activity. Yes captures and saves the frame through
                // SaveDialogClickListener action 0, and No uses action 1.
                activity.backDialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogDanger);
                activity.backDialogBuilder.setMessage("Are you sure want to save?");
                activity.backDialogBuilder.setCancelable(true);
                activity.backDialogBuilder.setPositiveButton("Yes", new SaveDialogClickListener(this, 0));
                activity.backDialogBuilder.setNegativeButton("No", new SaveDialogClickListener(this, 1));
                activity.backDialogBuilder.create().show();
                return;
            case 4:
                // This listener is only set on the picker's close button, so loadingDialog has
                // already been built when it runs.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                // The refresh button hides the no-internet panel and re-runs StickerLoadTask,
                // which replaces StickerList.stickers and the grid adapter. When offline it only
                // shows a toast.
                if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    activity.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(View.GONE);
                    new StickerLoadTask(activity).execute(new String[0]);
                    return;
                }
                Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_LONG).show();
                return;
        }
    }
}

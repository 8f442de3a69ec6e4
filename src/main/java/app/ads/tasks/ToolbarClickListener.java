package app.ads.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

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
 * Shared click listener. Action 0 leaves edit mode, 1 opens the sticker picker, 2 opens the text
 * editor, 3 asks to confirm the save and 4 closes the picker. Any other value retries loading
 * stickers; the refresh button passes 5.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_Square activity;

    public ToolbarClickListener(Activity_Square activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Only clears edit mode on the selected sticker. Nothing happens when none is
                // selected.
                StickerView stickerView = activity.analyzerCallback.activity.selectedSticker;
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                    return;
                }
                return;
            case 1:
                Activity_Square activity_Square = activity;
                // enabled gates the sticker and text tools. When it is false, a toast asks the
                // user to pick an image first.
                if (activity_Square.enabled) {
                    StickerView stickerView2 = activity_Square.analyzerCallback.activity.selectedSticker;
                    if (stickerView2 != null) {
                        stickerView2.setInEdit(false);
                    }
                    // A new dialog is built on every click and replaces loadingDialog. Action 4
                    // and refresh act on whichever one is current.
                    activity_Square.loadingDialog = new Dialog(activity_Square, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    // Transparent window background, and feature 1 (FEATURE_NO_TITLE) removes the
                    // title bar.
                    activity_Square.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    activity_Square.loadingDialog.requestWindowFeature(1);
                    activity_Square.loadingDialog.setContentView(R.layout.items_editor_stickerback);
                    activity_Square.loadingDialog.setCancelable(true);
                    activity_Square.loadingDialog.setCanceledOnTouchOutside(true);
                    try {
                        // The banner ad is loaded only when online. Offline, the banner row height
                        // is set to 0 so it takes no space.
                        if (GlobalAppData.isNetworkAvailable(activity_Square)) {
                            // progressDialog is static and not cancelable, and it is not dismissed
                            // in this method.
                            Activity_Square.progressDialog = ProgressDialog.show(activity_Square, "", "Please wait...", true);
                            Activity_Square.progressDialog.setCancelable(false);
                            Activity_Square.progressDialog.setCanceledOnTouchOutside(false);
                            activity_Square.frameContainer = (FrameLayout) activity_Square.loadingDialog.findViewById(R.id.ad_view_container);
                            activity_Square.adView = new AdView(activity_Square);
                            activity_Square.adView.setAdUnitId(activity_Square.getString(R.string.ads_banners_colls));
                            Display defaultDisplay = activity_Square.getWindowManager().getDefaultDisplay();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(displayMetrics);
                            float f = displayMetrics.density;
                            // The container width is 0 before layout, so the screen width is used
                            // instead. The ad size takes dp: 1080 px at density 3.0 gives 360.
                            float width = activity_Square.frameContainer.getWidth();
                            if (width == 0.0f) {
                                width = displayMetrics.widthPixels;
                            }
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity_Square, (int) (width / f));
                            activity_Square.adView.setAdSize(adSize);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder(4);
                            AdRequest adRequest = new AdRequest(adRequestBuilder);
                            activity_Square.adView.loadAd(adRequest);
                            activity_Square.frameContainer.addView(activity_Square.adView);
                            activity_Square.adView.setAdListener(new AdStateListener(1));
                        } else {
                            activity_Square.loadingDialog.findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
                        }
                    } catch (Exception e) {
                        // Any failure in the banner setup is rethrown unchecked and aborts the
                        // rest of this click.
                        throw new RuntimeException(e);
                    }
                    activity_Square.titleText = (AppCompatTextView) activity_Square.loadingDialog.findViewById(R.id.txtGuide);
                    activity_Square.infoText = (TextView) activity_Square.loadingDialog.findViewById(R.id.txt_Loading);
                    // The close button maps to action 4 and refresh maps to action 5 (the default
                    // branch).
                    activity_Square.loadingDialog.findViewById(R.id.img_close).setOnClickListener(new ToolbarClickListener(activity_Square, 4));
                    activity_Square.infoText.setVisibility(0);
                    activity_Square.gridView = (GridView) activity_Square.loadingDialog.findViewById(R.id.gridViewDialog);
                    // A missing refresh view is ignored.
                    try {
                        activity_Square.loadingDialog.findViewById(R.id.txt_Reffresh).setOnClickListener(new ToolbarClickListener(activity_Square, 5));
                    } catch (Exception e2) {
                    }
                    // Online, StickerLoadTask fills the grid asynchronously. Offline, the grid
                    // lists the files already in the sticker cache directory.
                    if (AppUtils.isNetworkAvailable(activity_Square.getApplicationContext())) {
                        new StickerLoadTask(activity_Square).execute(new String[0]);
                    } else {
                        try {
                            // StickerList.stickers is rebuilt from scratch. A null file listing throws inside
                            // this try, and the list stays empty.
                            StickerList.stickers = new ArrayList();
                            Iterator it = Arrays.asList(new File(AppUtils.getStickerCacheDir(activity_Square) + "/").listFiles()).iterator();
                            while (it.hasNext()) {
                                File file = (File) it.next();
                                ArrayList arrayList = StickerList.stickers;
                                String absolutePath = file.getAbsolutePath();
                                arrayList.add(absolutePath);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        try {
                            // An empty cache shows the no-internet panel; otherwise the panel is
                            // hidden.
                            if (StickerList.stickers.size() == 0) {
                                activity_Square.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(0);
                            } else {
                                activity_Square.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(8);
                            }
                            ArrayList stickerList = StickerList.stickers;
                            StickerUrlAdapter stickerUrlAdapter = new StickerUrlAdapter();
                            String cachePath = AppUtils.getStickerCacheDir(activity_Square).toString();
                            File cacheDir = new File(cachePath);
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs();
                            }
                            stickerUrlAdapter.context = activity_Square;
                            stickerUrlAdapter.itemLayout = R.layout.items_sticker;
                            stickerUrlAdapter.listener = activity_Square;
                            stickerUrlAdapter.urls = stickerList;
                            activity_Square.gridView.setAdapter(stickerUrlAdapter);
                            // The loading text is hidden here only on the offline path. Online,
                            // StickerLoadTask hides it when done.
                            activity_Square.infoText.setVisibility(8);
                        } catch (Exception e4) {
                        }
                    }
                    // Shown after either path, so online the grid may still be empty when the
                    // dialog appears.
                    activity_Square.titleText.setText("Stickers");
                    activity_Square.loadingDialog.show();
                    return;
                }
                Toast.makeText(activity_Square.getApplicationContext(), "First Select Image From Gallery??", 0).show();
                return;
            case 2:
                Activity_Square activity_Square2 = activity;
                if (activity_Square2.enabled) {
                    StickerView stickerView3 = activity_Square2.analyzerCallback.activity.selectedSticker;
                    if (stickerView3 != null) {
                        stickerView3.setInEdit(false);
                    }
                    activity_Square2.startActivity(new Intent(activity_Square2, Activity_Text.class));
                    return;
                }
                Toast.makeText(activity_Square2.getApplicationContext(), "First Select Image From Gallery??", 0).show();
                return;
            case 3:
                Activity_Square activity_Square3 = activity;
                // Save asks for confirmation. "Yes" runs SaveDialogClickListener action 0, and
                // "No" runs action 1, which does nothing.
                activity_Square3.backDialogBuilder = new AlertDialog.Builder(activity_Square3, R.style.AlertDialogDanger);
                activity_Square3.backDialogBuilder.setMessage("Are you sure want to save?");
                activity_Square3.backDialogBuilder.setCancelable(true);
                activity_Square3.backDialogBuilder.setPositiveButton("Yes", new SaveDialogClickListener(this, 0));
                activity_Square3.backDialogBuilder.setNegativeButton("No", new SaveDialogClickListener(this, 1));
                activity_Square3.backDialogBuilder.create().show();
                return;
            case 4:
                Activity_Square activity_Square4 = activity;
                // loadingDialog is assigned only by action 1, and the close button exists only
                // inside it.
                if (activity_Square4.loadingDialog.isShowing()) {
                    activity_Square4.loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                Activity_Square activity_Square5 = activity;
                // Refresh retries only the online load. Offline, the current panel stays and a
                // long toast is shown.
                if (AppUtils.isNetworkAvailable(activity_Square5.getApplicationContext())) {
                    activity_Square5.loadingDialog.findViewById(R.id.rel_nointernet).setVisibility(8);
                    new StickerLoadTask(activity_Square5).execute(new String[0]);
                    return;
                }
                Toast.makeText(activity_Square5, "Please check your internet connection.", 1).show();
                return;
        }
    }
}

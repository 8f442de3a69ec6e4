/*
 * Serves two unrelated flows through three listener interfaces, and each one casts activity to the
 * screen it expects. As the segmentation success and failure listener it works on Act_Firstscreen.
 * There it stores the cut-out foreground in a static field, dismisses the progress dialog, and,
 * when a foreground exists, queues the editor launch behind an interstitial. As the native ad
 * listener it works on Activity_Share. There it replaces the held NativeAd, fills a banner layout
 * with the ad's assets and puts the banner in the placeholder.
 */
package app.ads.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentDelegate;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

public final class NativeAdHandler implements OnSuccessListener, OnFailureListener, NativeAd.OnNativeAdLoadedListener {

    /**
     * The segmentation callbacks cast this to Act_Firstscreen and onNativeAdLoaded casts it to
     * Activity_Share, so one instance fits only one of the flows.
     */
    public final Activity activity;

    public NativeAdHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * result is an MLImageSegmentation. A null result shows "Fail".
     */
    @Override
    public final void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        if (segmentation != null) {
            // The static field is written even when the foreground is null, so a failed cut
            // replaces any earlier result.
            Act_Firstscreen.cutPhotoBitmap = segmentation.getForeground();
            Act_Firstscreen act_Firstscreen = (Act_Firstscreen) activity;
            Dialog dialog = act_Firstscreen.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                act_Firstscreen.progressDialog.dismiss();
            }
            // getForeground() can be null even when a segmentation object came back. In that case
            // the user stays on this screen and sees a retry toast.
            if (Act_Firstscreen.cutPhotoBitmap != null) {
                // The editor launch is stored as the pending task before InterstitialGate.runAfterInterstitial is called.
                // InterstitialAdCallback launches it, then clears it, when its retry fails.
                InterstitialGate.pendingAction = new ActionTask(0, this);
                InterstitialGate.runAfterInterstitial(act_Firstscreen);
                return;
            }
            Toast.makeText(act_Firstscreen.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null result gets the same handling as onFailure: the dialog is dismissed and "Fail" is
        // shown.
        Context context = (Act_Firstscreen) activity;
        Dialog dialog = ((Act_Firstscreen) activity).progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(context.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception exc) {
        Context context = (Act_Firstscreen) this.activity;
        Dialog dialog = ((Act_Firstscreen) context).progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(context.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedAd) {
        // The share screen's static progress dialog is dismissed first, even when the ad is then
        // thrown away below.
        Dialog dialog = Activity_Share.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Activity_Share.progressDialog.dismiss();
        }
        // If the screen is gone or being recreated, the ad goes to destroy() and is not attached to
        // any view.
        if (((Activity_Share) this.activity).isDestroyed() || ((Activity_Share) this.activity).isFinishing() || ((Activity_Share) this.activity).isChangingConfigurations()) {
            loadedAd.destroy();
            return;
        }
        NativeAd nativeAd = ((Activity_Share) this.activity).nativeAd;
        // Only one ad is held at a time: the previous one goes to destroy() before it is replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        ((Activity_Share) this.activity).nativeAd = loadedAd;
        // The banner is inflated without a parent and only added to fl_adplaceholder at the end.
        FrameLayout frameLayout = ((Activity_Share) this.activity).findViewById(R.id.fl_adplaceholder);
        NativeAdView nativeAdView = (NativeAdView) ((Activity_Share) this.activity).getLayoutInflater().inflate(R.layout.ad_unified_banner_120dp, null);
        // Each asset view is registered with the NativeAdView, so the ad view knows which child
        // shows which asset before setNativeAd is called.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(loadedAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(loadedAd.getMediaContent());
        boolean hasCallbacks = false;
        if (loadedAd.getBody() == null) {
            // Missing text assets use INVISIBLE, which keeps their layout space, so the banner
            // height stays fixed.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(loadedAd.getBody());
        }
        if (loadedAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(loadedAd.getCallToAction());
        }
        if (loadedAd.icon == null) {
            // The icon uses GONE instead, so a missing icon frees its space.
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(loadedAd.icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (loadedAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(loadedAd.getPrice());
        }
        if (loadedAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(loadedAd.getStore());
        }
        // getStarRating returns a Double, which is converted to float for the RatingBar.
        if (loadedAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(loadedAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (loadedAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(loadedAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called only after every asset view has been filled or hidden.
        nativeAdView.setNativeAd(loadedAd);
        // When the media content has a video delegate, the controller is linked to it. A
        // RemoteException from that lookup is only logged, and the banner is still shown.
        MediaContent mediaContent = loadedAd.getMediaContent();
        com.google.android.gms.ads.VideoController controller = mediaContent.controller;
        MediaContentDelegate adDelegate = mediaContent.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (adDelegate.getVideoDelegate() != null) {
                controller.setVideoDelegate(adDelegate.getVideoDelegate());
            }
        } catch (RemoteException e) {
            AdLogger.logError(e, "Exception occurred while getting video controller");
        }
        // Read under the lock object, so the null check on videoDelegate sees a consistent value.
        synchronized (controller.lock) {
            if (controller.videoDelegate != null) {
                hasCallbacks = true;
            }
        }
        // Lifecycle callbacks, an EmptyAdCallback, are attached only when a video delegate is set
        // on the controller.
        if (hasCallbacks) {
            controller.setVideoLifecycleCallbacks(new EmptyAdCallback());
        }
        // Clearing the placeholder first keeps at most one banner in it when a new ad replaces an
        // old one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}

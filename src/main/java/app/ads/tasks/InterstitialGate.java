/*
 * Static gate that runs a pending ActionTask once, after an interstitial ad. Callers set
 * pendingAction and then call runAfterInterstitial. Offline, the task runs immediately. Online, a
 * blocking wait dialog shows while the ad loads through InterstitialAdCallback. catalogSections
 * separately turns AppUtils.stickerList into one CatalogSection per category.
 */
package app.ads.tasks;

/**
 * The app's own interstitial gate before a pending step, and the neon catalogue builder.
 */
public final class InterstitialGate {
    /** The step that runs once the interstitial is closed, or could not be loaded twice. */
    public static app.ads.tasks.ActionTask pendingAction;
    /** The "Please wait..." dialog shown while the interstitial loads. */
    public static android.app.Dialog progressDialog;

    /**
     * The interstitial gate before the pending step pendingAction: online it shows progressDialog and
     * loads the interstitial (its callbacks close progressDialog and run pendingAction); offline it
     * runs pendingAction at once.
     */
    public static void runAfterInterstitial(android.app.Activity activity) {
        if (!app.ads.tasks.AppUtils.isNetworkAvailable(activity)) {
            // The field is cleared before launching, so a later call can't run the same task
            // again.
            app.ads.tasks.ActionTask task = pendingAction;
            pendingAction = null;
            if (task != null) {
                task.launch();
            }
            return;
        }
        progressDialog = android.app.ProgressDialog.show(activity, "", "Please wait...", true);
        // Not cancelable, so the user can't dismiss the wait before the ad callback closes it.
        progressDialog.setCancelable(false);
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder(4));
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getString(com.velsavel.glow.pic.photo.editor.R.string.ads_interstial), request, new app.ads.tasks.InterstitialAdCallback(activity, 0));
    }

    /**
     * The neon catalogue's sections: one per category of AppUtils.stickerList, in order, titled with
     * the category's name and holding its items.
     */
    public static java.util.ArrayList<catalog.CatalogSection> catalogSections(com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity activity) {
        java.util.ArrayList<catalog.CatalogSection> sections = new java.util.ArrayList<>();
        // Every entry is cast to StickerCategory, so any other type in the list throws
        // ClassCastException. An empty list gives no sections.
        for (Object entry : app.ads.tasks.AppUtils.stickerList) {
            model.StickerCategory category = (model.StickerCategory) entry;
            // The section holds category.stickers itself, not a copy, so later changes to that
            // list show in the section.
            sections.add(new catalog.CatalogSection(category.name, category.stickers));
        }
        return sections;
    }
}

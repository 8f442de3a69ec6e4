package com.bumptech.glide;

/**
 * The app's own interstitial gate before a pending step, and the neon catalogue builder.
 */
public final class c_2 {
    /** The step that runs once the interstitial is closed, or could not be loaded twice. */
    public static app.ads.tasks.ActionTask i;
    /** The "Please wait..." dialog shown while the interstitial loads. */
    public static android.app.Dialog j_3;

    /**
     * The interstitial gate before the pending step i: online it shows j_3 and loads the
     * interstitial (its callbacks close j_3 and run i); offline it runs i at once.
     */
    public static void a(android.app.Activity activity) {
        if (!app.ads.tasks.AppUtils.isNetworkAvailable(activity)) {
            app.ads.tasks.ActionTask task = i;
            i = null;
            if (task != null) {
                task.launch();
            }
            return;
        }
        j_3 = android.app.ProgressDialog.show(activity, "", "Please wait...", true);
        j_3.setCancelable(false);
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder(4));
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getString(com.velsavel.glow.pic.photo.editor.R.string.ads_interstial), request, new app.ads.tasks.InterstitialAdCallback(activity, 0));
    }

    /**
     * The neon catalogue's sections: one per category of AppUtils.stickerList, in order, titled with
     * the category's name and holding its items.
     */
    public static java.util.ArrayList<catalog.CatalogSection> h(com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity activity) {
        java.util.ArrayList<catalog.CatalogSection> sections = new java.util.ArrayList<>();
        for (Object entry : app.ads.tasks.AppUtils.stickerList) {
            model.StickerCategory category = (model.StickerCategory) entry;
            sections.add(new catalog.CatalogSection(category.name, category.stickers));
        }
        return sections;
    }
}

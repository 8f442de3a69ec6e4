/*
 * Background loader with three modes that share one AsyncTask flow: doInBackground calls loadData
 * off the main thread, and onPostExecute hands the returned string to showResult. Modes 0 and 1
 * read a sponsored-app JSON file from storage, shuffle it and fill static name, icon and package
 * lists, which a grid or list adapter then shows. Mode 2 parses a bundled sticker catalog into
 * AppUtils' static category lists and cache. On the UI thread it then builds the bottom
 * RecyclerView, its tabs, and the sync between tab selection and scrolling. The result field
 * carries the status string in modes 0 and 1 and is reused as a scratch JSON array in mode 2.
 */
package app.ads.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_SponsoredApp;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import callbacks.SyncScrollListener;
import callbacks.TabChangeCallback;
import catalog.CatalogAdapter;
import catalog.CatalogSection;
import listeners.ScrollCallback;
import model.Sticker;
import model.StickerCategory;
import styles.IndicatorStyle;
import ui.tabs.FixedIndicator;
import ui.tabs.IndicatorAnimator;
import ui.tabs.IndicatorDefaults;
import ui.tabs.IndicatorHolder;
import ui.tabs.PageChangeListener;
import ui.tabs.RecyclerTabSync;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SponsoredLoadTask extends AsyncTask<String, Void, String> {
    public final int mode;

    public final Activity activity;
    /**
     * Refers to the app or category array currently being walked; it is reassigned after
     * shuffling.
     */
    public JSONArray jsonArray = null;
    /**
     * For modes 0 and 1 this starts as "Exception Caught" and becomes "Done" only once the JSON
     * file was read, so showResult shows the connection toast whenever the file could not be read.
     */
    public Object result;

    public SponsoredLoadTask(final Act_SponsoredApp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.result = "Exception Caught";
    }

    /**
     * Mode 2 constructor; here result is never used as a status, because doInBackground returns
     * null for this mode.
     */
    public SponsoredLoadTask(TouchActivity activity) {
        this.mode = 2;
        this.activity = activity;
        this.result = null;
    }
    @Override
    public void onPreExecute() {
        // Only mode 2 shows the shared blocking progress dialog, which showResult dismisses on
        // both its success and failure paths.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                TouchActivity.progressDialog.setMessage("Please Wait....");
                TouchActivity.progressDialog.setCancelable(false);
                TouchActivity.progressDialog.show();
        }
    }
    @Override
    public String doInBackground(String... strings) {
        // Modes 0 and 1 return the status string for showResult to test.
        switch (mode) {
            case 0:
                return loadData();
            case 1:
                return loadData();
            default:
                // Mode 2 discards loadData's return value, because its output lives in AppUtils'
                // static lists and cache and showResult's mode 2 branch never reads the string.
                loadData();
        }
        return null;
    }
    public String loadData() {
        String jsonStr = null;
        switch (mode) {
            case 0:
                try {
                    // The file is read from an AD folder under the storage path, with the
                    // "AutoCut/" segment removed from that path.
                    String serverRoot = Activity_Creation.getStoragePath(AppUtils.rootFolder).replace("AutoCut/", "");
                    JSONObject jsonObj = RateAndJsonHelpers.readJsonObject(serverRoot + "/AD/Sponserd.json");
                    // The lists are replaced before parsing, so a failed read leaves them empty
                    // rather than holding an earlier load.
                    BitmapAndGridHelpers.gridIconUrls = new ArrayList<>();
                    BitmapAndGridHelpers.gridPackages = new ArrayList<>();
                    BitmapAndGridHelpers.gridNames = new ArrayList<>();
                    if (jsonObj != null) {
                        result = "Done";
                        // A missing key here throws JSONException, and the catch below then
                        // returns "Done" because result was already set; the lists keep whatever
                        // entries were added before the throw.
                        JSONArray apps = jsonObj.getJSONArray("frame_img_list");
                        jsonArray = apps;
                        try {
                            // Shuffle failures are ignored and the file order is kept; jsonArray
                            // is the same object either way, so the loop sees whatever order
                            // shuffle left.
                            AppUtils.shuffle(apps);
                            jsonArray = apps;
                        } catch (Exception ignored) {

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject app = jsonArray.getJSONObject(i);
                            String appPackageName = ((Act_SponsoredApp) activity).getPackageName();
                            // The running app's own package is skipped so it never lists itself;
                            // the comparison ignores case.
                            if (!app.getString("Package").toString().equalsIgnoreCase(appPackageName.toString())) {
                                // The size is checked before adding, so at most six apps are kept:
                                // with five stored, 5 <= 5 still admits a sixth, and from six on
                                // the rest are skipped.
                                if (BitmapAndGridHelpers.gridIconUrls.size() <= 5) {
                                    BitmapAndGridHelpers.gridIconUrls.add(app.getString("Icon"));
                                    BitmapAndGridHelpers.gridNames.add(app.getString("Name"));
                                    BitmapAndGridHelpers.gridPackages.add(app.getString("Package"));
                                }
                            }
                        }
                    }
                } catch (final JSONException jpe) {
                    return (String) result;
                }
                return (String) result;
            case 1:
                try {
                    String serverRoot = Activity_Creation.getStoragePath(AppUtils.rootFolder).replace("AutoCut/", "");
                    // Mode 1 reads a separate list file and keeps every app except this one,
                    // without mode 0's six-entry cap.
                    JSONObject jsonObj = RateAndJsonHelpers.readJsonObject(serverRoot + "/AD/Sponserd_list.json");
                    SponsoredList.iconUrls = new ArrayList<>();
                    SponsoredList.packages = new ArrayList<>();
                    SponsoredList.names = new ArrayList<>();
                    if (jsonObj != null) {
                        result = "Done";
                        JSONArray apps = jsonObj.getJSONArray("frame_img_list");
                        jsonArray = apps;
                        try {
                            AppUtils.shuffle(apps);
                            jsonArray = apps;
                        } catch (Exception ignored) {

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject app = jsonArray.getJSONObject(i);
                            String appPackageName = ((Act_SponsoredApp) activity).getPackageName();
                            if (!app.getString("Package").toString().equalsIgnoreCase(appPackageName.toString())) {
                                SponsoredList.iconUrls.add(app.getString("Icon"));
                                SponsoredList.names.add(app.getString("Name"));
                                SponsoredList.packages.add(app.getString("Package"));
                            }
                        }
                    }
                } catch (final JSONException jpe) {
                    return (String) result;
                }
                return (String) result;
            default:
                try {
                    try {
                        // The whole asset is read into a buffer sized from available() and filled
                        // by a single read call.
                        InputStream is = ((TouchActivity) activity).getAssets().open("data/neon.json");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        jsonStr = new String(buffer, "UTF-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // With jsonStr left null, building the JSONObject below fails, and the
                        // outer catch logs it, so no categories are loaded.
                        jsonStr = null;
                    }
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    jsonArray = jsonObj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category = jsonArray.getJSONObject(i);
                        String catName = category.getString("cat_name");
                        String cat_id = category.getString("cat_id");
                        int cat_type = category.getInt("type");
                        // Four parallel static lists record each category once: its id, index,
                        // name and type. The contains checks keep repeated loads from adding
                        // duplicates, and showResult pairs selectedList and favoriteList by index.
                        if (!AppUtils.selectedList.contains(cat_id)) {
                            AppUtils.selectedList.add(cat_id);
                        }
                        if (!AppUtils.recentList.contains(i)) {
                            AppUtils.recentList.add(i);
                        }
                        if (!AppUtils.favoriteList.contains(catName)) {
                            AppUtils.favoriteList.add(catName);
                        }
                        if (!AppUtils.templateList.contains(cat_type)) {
                            AppUtils.templateList.add(cat_type);
                        }
                        // Each category's product array is kept in result only for the inner loop.
                        result = category.getJSONArray("product_details");
                        for (int j = 0; j < ((JSONArray) result).length(); j++) {
                            JSONObject c1 = ((JSONArray) result).getJSONObject(j);
                            // Stickers collect per category id in AppUtils.cache: the list is
                            // fetched or created, extended and put back for every product, so a
                            // second load appends to the lists already there.
                            ArrayList<Sticker> list = (ArrayList<Sticker>) AppUtils.cache.get(cat_id);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            Sticker mine = new Sticker();
                            mine.categoryName = catName;
                            mine.isPro = c1.getBoolean("isPro");
                            // Preview and background URLs are the product's paths prefixed with
                            // the activity's encryptedPwd value.
                            mine.previewUrl = ((TouchActivity) activity).encryptedPwd + c1.getString("Preview");
                            mine.backgroundUrl = ((TouchActivity) activity).encryptedPwd + c1.getString("BG");
                            list.add(mine);
                            AppUtils.cache.put(cat_id, list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    @Override
    public void onPostExecute(final String result) {
        // All modes pass the background result to showResult on the main thread.
        switch (mode) {
            case 0 :
                showResult(result);
                break;
            case 1 :
                showResult(result);
                break;
            default:
                showResult(result);
        }
    }
    @Override
    public void onCancelled(String result) {
        switch (mode) {
            default:
                super.onCancelled(result);
        }
    }
    public void showResult(String result) {
        switch (mode) {
            case 0:
                if (result.equalsIgnoreCase("Exception Caught")) {
                    Toast.makeText(((Act_SponsoredApp) activity).getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Any exception while binding the views is swallowed, and the screen keeps
                    // whatever state it had reached.
                    try {
                        ((Act_SponsoredApp) activity).findViewById(R.id.rel_progress).setVisibility(View.GONE);
                        ((Act_SponsoredApp) activity).gridViewAds = ((Act_SponsoredApp) activity).findViewById(R.id.gridView_ads);
                        ((Act_SponsoredApp) activity).gridViewAds.setAdapter(new AdsAdapter((Act_SponsoredApp) activity, BitmapAndGridHelpers.gridNames,0));
                    } catch (Exception e) {

                    }
                }
                break;
            case 1:
                // Mode 1 binds the list view and the list-mode adapter to SponsoredList.names
                // instead of the grid data.
                if (result.equalsIgnoreCase("Exception Caught")) {
                    Toast.makeText(((Act_SponsoredApp) activity).getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        ((Act_SponsoredApp) activity).findViewById(R.id.rel_progress).setVisibility(View.GONE);
                        ((Act_SponsoredApp) activity).gridViewAdsList = ((Act_SponsoredApp) activity).findViewById(R.id.gridView_ads_list);
                        ((Act_SponsoredApp) activity).gridViewAdsList.setAdapter(new AdsAdapter((Act_SponsoredApp) activity, SponsoredList.names,1));
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                try {
                    // Rebuilds the category list from the parallel static lists: each stored id
                    // gets a StickerCategory with the name at the same index and its stickers
                    // copied from the cache.
                    AppUtils.stickerList = new ArrayList<>();
                    AppUtils.pendingList = new ArrayList<>();
                    for (int i = 0; i < AppUtils.selectedList.size(); i++) {
                        // A fresh historyList is needed per category because the StickerCategory
                        // keeps that list object itself; reusing one list would give every
                        // category the same stickers.
                        AppUtils.historyList = new ArrayList<>();
                        String catName = AppUtils.favoriteList.get(i).toString();
                        ArrayList<Sticker> categoryStickers = AppUtils.historyList;
                        StickerCategory category = new StickerCategory();
                        category.name = catName;
                        category.stickers = categoryStickers;
                        AppUtils.stickerList.add(category);
                        AppUtils.pendingList.add(category);
                        String catId = "" + AppUtils.selectedList.get(i).toString();
                        // The loop bound treats a missing cache entry as zero stickers, so a
                        // category without products ends up empty instead of throwing.
                        for (int m = 0; m < (AppUtils.cache.get(catId) == null ? 0 : ((ArrayList<Sticker>) AppUtils.cache.get(catId)).size()); m++) {
                            ArrayList<Sticker> list = (ArrayList<Sticker>) AppUtils.cache.get(catId);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            Sticker sticker = list.get(m);
                            AppUtils.historyList.add(sticker);
                        }
                    }
                    // The sections' items are flattened into one list in section order, which
                    // feeds the single bottom RecyclerView.
                    ArrayList<CatalogSection> categories = InterstitialGate.catalogSections((TouchActivity) activity);
                    CatalogAdapter catalogAdapter = new CatalogAdapter();
                    ArrayList allItems = new ArrayList<>();
                    for (CatalogSection category : categories) {
                        allItems.addAll(category.items);
                    }
                    // The adapter's own list is cleared and refilled in place, then the adapter is
                    // notified.
                    ArrayList items = catalogAdapter.items;
                    items.clear();
                    items.addAll(allItems);
                    catalogAdapter.notifyDataSetChanged();
                    Log.e("categories size", "" + categories.size());
                    ((RecyclerView) ((TouchActivity) activity).findViewById(R.id.recyclerViewbottomItem)).setAdapter(catalogAdapter);
                    TabLayout tabLayout = ((TouchActivity) activity).findViewById(R.id.tabLayoutname);
                    BitmapAndGridHelpers.checkNotNull(tabLayout, "tabLayout");
                    // Each section adds one tab by hand, repeating TabLayout's own add steps. The
                    // tab gets its title and content description and the next position. Later tabs
                    // are renumbered, its view is attached with layout params, and it is selected
                    // if it is the first.
                    for (CatalogSection category : categories) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        String title = category.title;
                        // The title becomes the content description only when the tab has none of
                        // its own.
                        if (TextUtils.isEmpty(tab.contentDesc) && !TextUtils.isEmpty(title)) {
                            tab.view.setContentDescription(title);
                        }
                        tab.text = title;
                        TabLayout.TabView tabView = tab.view;
                        if (tabView != null) {
                            tabView.update();
                        }
                        // insert the tab at the end and renumber the tabs after it
                        ArrayList tabs = tabLayout.tabs;
                        boolean wasEmpty = tabs.isEmpty();
                        int position = tabs.size();
                        if (tab.parent != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        // Because position equals the old size, the tab always lands last; the
                        // renumber loop then finds no later tabs, and indicatorPosition is set to
                        // -1 on each add.
                        tab.position = position;
                        tabs.add(position, tab);
                        int count = tabs.size();
                        position++;
                        int selected = -1;
                        for (; position < count; position++) {
                            if (((TabLayout.Tab) tabs.get(position)).position == tabLayout.indicatorPosition) {
                                selected = position;
                            }
                            ((TabLayout.Tab) tabs.get(position)).position = position;
                        }
                        tabLayout.indicatorPosition = selected;
                        TabLayout.TabView addedView = tab.view;
                        addedView.setSelected(false);
                        addedView.setActivated(false);
                        int index = tab.position;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        // Fixed mode with fill gravity spreads tabs evenly through zero width and
                        // weight 1; otherwise each tab wraps its content.
                        if (tabLayout.mode == 1 && tabLayout.tabGravity == 0) {
                            params.width = 0;
                            params.weight = 1.0F;
                        } else {
                            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params.weight = 0.0F;
                        }
                        tabLayout.slidingTabIndicator.addView(addedView, index, params);
                        // Only the first tab added is selected, so the strip starts on the first
                        // section.
                        if (wasEmpty) {
                            TabLayout parent = tab.parent;
                            if (parent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            parent.selectTab(tab);
                        }
                    }
                    // The offsets from buildOffsets, one per section, are passed to
                    // RecyclerTabSync; they are also logged.
                    ArrayList indexOffsets = TouchActivity.buildOffsets((TouchActivity) activity, categories);
                    for (int i = 0; i < indexOffsets.size(); i++) {
                        Log.e("indexOffsets", "" + indexOffsets.get(i));
                    }
                    TabLayout tabLayout1 = ((TouchActivity)activity).findViewById(R.id.tabLayoutname);
                    RecyclerView recyclerView = ((TouchActivity)activity).findViewById(R.id.recyclerViewbottomItem);
                    TabChangeCallback tabChangeStrategy = new TabChangeCallback();
                    RecyclerTabSync recyclerTabSync = new RecyclerTabSync(tabLayout1,recyclerView,indexOffsets,tabChangeStrategy);
                    // The listeners are attached only while ignoreUpdates is false, and the flag
                    // is then set, so a second pass adds none; the contains check also keeps the
                    // tab listener from being registered twice.
                    if (!recyclerTabSync.ignoreUpdates) {
                        ScrollCallback sinkScrollListener = recyclerTabSync.scrollCallback;
                        recyclerTabSync.recyclerView.addOnScrollListener(sinkScrollListener);
                        TabLayout syncTabLayout = recyclerTabSync.tabLayout;
                        PageChangeListener pageSinkChangeListener = recyclerTabSync.pageChangeListener;
                        ArrayList selectedListeners = syncTabLayout.selectedListeners;
                        if (!selectedListeners.contains(pageSinkChangeListener)) {
                            selectedListeners.add(pageSinkChangeListener);
                        }
                        recyclerTabSync.ignoreUpdates = true;
                    }
                    IndicatorHolder indicatorHolder = recyclerTabSync.indicatorHolder;
                    Integer color = 0;
                    IndicatorStyle indicator;
                    if (color == null) {
                        indicator = IndicatorDefaults.INSTANCE;
                    } else {
                        indicator = new FixedIndicator(color);
                    }
                    indicatorHolder.indicator = indicator;
                    recyclerTabSync.indicatorHolder.indicator = IndicatorAnimator.INSTANCE;
                    tabLayout1.setSmoothScrollingEnabled(true);
                    // The list starts at the activity's first stored offset; an empty offsets list
                    // throws here and falls to the catch.
                    recyclerView.scrollToPosition((Integer)((TouchActivity) activity).offsets.get(0));
                    recyclerView.addOnScrollListener(new SyncScrollListener(recyclerTabSync));
                    // The dialog is dismissed on both the success and the failure path.
                    if (TouchActivity.progressDialog.isShowing())
                        TouchActivity.progressDialog.dismiss();
                } catch (Exception e) {
                    if (TouchActivity.progressDialog.isShowing())
                        TouchActivity.progressDialog.dismiss();
                }
        }
    }
}

/*
 * Loads the downloaded sticker list and shows it in the sticker picker. On a background thread,
 * doInBackground reads MyNeonSticker/Sticker.json under the storage root and fills the shared
 * static StickerList.stickers with each entry's "Sticker" string. onPostExecute then runs on the
 * UI thread, hides the loading text and puts a LocalStickerAdapter over that list into the
 * activity's grid. The task relies on activity.infoText and activity.gridView, which
 * ToolbarClickListener sets when it builds the picker dialog before starting the task.
 */
package app.ads.tasks;

import android.os.AsyncTask;
import android.view.View;

import app.sticker.StickerList;
import app.sticker.LocalStickerAdapter;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerLoadTask extends AsyncTask<String, String, String> {
    public final Activity_Square activity;
    /**
     * Holds the parsed "Applications" array after a successful read, and stays null otherwise.
     */
    public JSONArray stickers = null;

    public StickerLoadTask(Activity_Square activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            JSONObject json = RateAndJsonHelpers.readJsonObject(Activity_Creation.getStoragePath(AppUtils.rootFolder) + "MyNeonSticker/Sticker.json");
            // StickerList.stickers is reset before parsing, so a missing file leaves an empty list
            // rather than the previous one.
            StickerList.stickers = new ArrayList<>();
            if (json != null) {
                this.stickers = json.getJSONArray("Applications");
                // Entries are added in array order. For example, an array of three objects gives
                // three strings at indexes 0 to 2.
                for (int i = 0; i < this.stickers.length(); i++) {
                    StickerList.stickers.add(this.stickers.getJSONObject(i).getString("Sticker"));
                }
                return null;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public final void onPostExecute(String result) {
        try {
            // The task's result is always null and is not used. A null infoText or gridView throws
            // here, the catch drops it, and no adapter is set.
            activity.infoText.setVisibility(View.GONE);
            ArrayList stickerList = StickerList.stickers;
            LocalStickerAdapter localStickerAdapter = new LocalStickerAdapter();
            localStickerAdapter.context = activity;
            String cachePath = AppUtils.getStickerCacheDir(activity).toString();
            File cacheDir = new File(cachePath);
            // The sticker cache directory is created if it is missing. The adapter itself gets no
            // path.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            localStickerAdapter.itemLayout = R.layout.items_sticker;
            localStickerAdapter.listener = activity;
            localStickerAdapter.urls = stickerList;
            activity.gridView.setAdapter(localStickerAdapter);
        } catch (Exception e) {
        }
    }
}

/*
 * Static helpers. readJsonObject downloads a whole URL into memory and parses it as one JSON
 * object. showRateDialog builds the five-star dialog, whose star and submit clicks are handled by
 * StarRatingListener and ActionClickListener. starsGiven is reset every time the dialog is shown.
 * setAskAgainTime writes to its own preferences file.
 */
package app.ads.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import app.gallery.ActionClickListener;
import com.velsavel.glow.pic.photo.editor.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * The app's own helpers: reading a JSON object from the content server and the rate dialog.
 */
public final class RateAndJsonHelpers {
    /** Stars given in the rate dialog (0 until one is tapped). */
    public static int starsGiven;

    /**
     * The JSON object at the URL address, or null when it can't be read. Blocking: call it off
     * the main thread.
     */
    public static org.json.JSONObject readJsonObject(String address) {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // The body is decoded as UTF-8. A malformed or non-object body throws JSONException,
            // which, like a network error, is caught and turned into null.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the rate dialog: five stars (StarRatingListener), a feedback block for 1-3 stars and a
     * submit button in color, enabled once a star is tapped (ActionClickListener kind 1).
     */
    public static void showRateDialog(Activity activity, int color) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        ImageButton[] stars = {dialog.findViewById(R.id.rateStar1), dialog.findViewById(R.id.rateStar2),
                dialog.findViewById(R.id.rateStar3), dialog.findViewById(R.id.rateStar4), dialog.findViewById(R.id.rateStar5)};
        AppCompatButton submit = dialog.findViewById(R.id.rateSubmit);
        submit.setBackgroundColor(color);
        // Starts disabled, so a rating of 0 can't be submitted.
        submit.setEnabled(false);
        // One listener serves all five stars; it gets the star array, the submit button, its label
        // and the feedback block it updates.
        StarRatingListener listener = new StarRatingListener(stars, submit, "Submit", dialog.findViewById(R.id.rateFeedback));
        for (ImageButton star : stars) {
            star.setOnClickListener(listener);
        }
        submit.setOnClickListener(new ActionClickListener(activity, "Thank you for your feedback.", dialog));
        // Reset on every show, so a rating from an earlier dialog doesn't carry over.
        starsGiven = 0;
        dialog.show();
    }

    /** Stores when the rate dialog may ask again; -1 means never. */
    public static void setAskAgainTime(Activity activity, long time) {
        // Kept in its own preferences file, apart from AppPreferences.preferences. apply writes to
        // disk asynchronously.
        activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit().putLong("SP_KEY_ASK_AGAIN_TIME", time).apply();
    }
}

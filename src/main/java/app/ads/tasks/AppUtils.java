/*
 * Holds process-wide static state shared between screens, namely bitmaps, lists, a cache and a
 * loading flag. It also provides a few helpers: the sticker cache directory, the file name from a
 * path, a network check, and an in-place shuffle of a JSONArray. Every field and method shown is
 * static, so callers use them without an instance even though the class is abstract and extends
 * Application.
 */
package app.ads.tasks;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class AppUtils extends Application {
    /**
     * These static bitmap references keep their images in memory until a caller reassigns or
     * clears them.
     */
    public static Bitmap photoBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap thumbBitmap;
    public static ArrayList stickerList;
    public static ArrayList pendingList;
    public static ArrayList favoriteList;
    public static ArrayList recentList;
    public static HashMap cache;
    public static String currentPath = "";
    /**
     * Base address of the content server: a setting (system property neon.content.url) that runs
     * point at this machine.
     */
    public static String rootFolder = System.getProperty("neon.content.url", "http://127.0.0.1:8080/AutoCut/");
    public static ArrayList selectedList;
    public static ArrayList templateList;
    public static final int SCREEN_ORIENTATION = 1;
    public static final String marketUrl = "market://search?q=pub:Sample+Apps+Studio";
    public static ArrayList historyList = new ArrayList<>();
    public static final String storedText = "YKBxAe5xg/ed33+zGE8aDLtlJ5FZOaw9OHIsUoGkhaWSo0JLIESshA==";
    public static final String userName = "demo_user";
    public static boolean isLoading = false;

    static {
        // Both objects are created and discarded.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NeonPhotoSticker");
        new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Builds the path <external files>/NeonPhotoSticker/.tempZIP/Sticker without creating any
     * directory. getExternalFilesDir returns null when shared storage is unavailable, and the
     * chained getAbsolutePath call then throws NullPointerException.
     */
    public static File getStickerCacheDir(Context context) {
        String absolutePath = new ContextWrapper(context).getExternalFilesDir("NeonPhotoSticker").getAbsolutePath();
        return new File(new File(absolutePath.toString(), ".tempZIP"), "Sticker");
    }

    /**
     * 47 is the character '/', so the method returns the text after the last slash. For example,
     * "/a/b/pic.png" gives "pic.png". With no slash, lastIndexOf is -1 and the whole string comes
     * back; a trailing slash gives an empty string.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(47) + 1);
    }

    /**
     * On API 23 and above it reads the capabilities of the active network, which are null when
     * there is no network. Older versions fall back to NetworkInfo and also accept a connection
     * that is still being set up.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // NET_CAPABILITY_INTERNET is declared by the network, not a confirmed working
                // connection.
                return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Walks the slots from last to first and swaps each one with a random slot at or below it,
     * which makes every ordering equally likely. An empty array skips the loop. A new unseeded
     * Random is made on each call, so results cannot be repeated.
     */
    public static void shuffle(JSONArray array) throws JSONException {
        Random random = new Random();
        for (int slot = array.length() - 1; slot >= 0; slot--) {
            // The bound slot + 1 includes the current slot, so an element may stay where it is.
            // For 3 elements, slot 2 picks from 0–2, slot 1 from 0–1, and slot 0 swaps with
            // itself.
            int other = random.nextInt(slot + 1);
            Object picked = array.get(other);
            // put with an existing index overwrites that entry, so the array length never changes
            // during the swap.
            array.put(other, array.get(slot));
            array.put(slot, picked);
        }
    }
}

/*
 * Static helpers plus shared grid state. decodeToFit reads a content picture in two passes: first
 * only its bounds, then a power-of-two subsampled decode. It hands any result still larger than
 * the box to scaleToFit for an exact fit. The static grid fields start empty and are written and
 * read outside this class.
 */
package app.ads.tasks;

import java.util.ArrayList;

/**
 * The app's own helpers: picture decoding and fitting, and the sponsored-app lists.
 */
public final class BitmapAndGridHelpers {
    /** Sponsored grid (at most 6): icon URLs, packages and names, filled by SponsoredLoadTask mode 0. */
    public static ArrayList<String> gridIconUrls = new ArrayList<>();
    public static ArrayList<String> gridPackages = new ArrayList<>();
    public static ArrayList<String> gridNames = new ArrayList<>();
    /** Tapped grid row and the store address opened for it. */
    public static int gridTappedRow;
    public static String gridStoreUrl;

    /**
     * Decodes the picture at uri, scaled down (keeping its shape) to fit a width x height box;
     * null when it can't be read.
     */
    public static android.graphics.Bitmap decodeToFit(android.content.Context context, android.net.Uri uri, int width, int height) {
        android.content.ContentResolver resolver = context.getContentResolver();
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // This pass only fills outWidth and outHeight, so the full image isn't loaded just to
        // learn its size. The stream is opened again for the real decode because this pass
        // consumes it.
        options.inJustDecodeBounds = true;
        try (java.io.InputStream in = resolver.openInputStream(uri)) {
            android.graphics.BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving would still cover the box, so the decode
        // never drops below the target. For example, 4000x3000 into 1000x750 stops at 4, giving
        // 1000x750. A zero or negative box skips subsampling.
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        android.graphics.Bitmap bitmap;
        try (java.io.InputStream in = resolver.openInputStream(uri)) {
            bitmap = android.graphics.BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        // A failed decode, a non-positive box, or a bitmap already inside the box is returned as
        // decoded, and only a larger one is rescaled. In the 1000x750 example the bitmap fits
        // exactly and is returned unchanged.
        if (bitmap == null || width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        return scaleToFit(bitmap, width, height);
    }

    /** Scales the bitmap, keeping its shape, to the largest size that fits a width x height box. */
    public static android.graphics.Bitmap scaleToFit(android.graphics.Bitmap bitmap, int width, int height) {
        // The smaller ratio makes the limiting side match the box. For example, 1200x600 into
        // 800x800 gives min(0.667, 1.333) = 0.667, so the result is 800x400.
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // Rounding can give 0 for a very thin image, and createScaledBitmap rejects sizes below 1.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return android.graphics.Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Kotlin's not-null check: throws NullPointerException naming the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}

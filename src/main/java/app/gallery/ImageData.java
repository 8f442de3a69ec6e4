/*
 * Describes one gallery image: its file path, folder name and how many times it is in the
 * selection.
 */
package app.gallery;

import android.text.TextUtils;

public final class ImageData {

    public String folderName;
    public int selectedIndex;
    public int thumbnailId;
    public String imagePath;
    public int imageCount = 0;
    public int width;
    public int height;

    @Override
    public final String toString() {
        // With no path the default Object text is returned; otherwise path, folder and count are
        // joined.
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("ImageData { imagePath=");
        sb.append(imagePath);
        sb.append(",folderName=");
        sb.append(folderName);
        sb.append(",imageCount=");
        return StringHelper.appendAndToString(sb, imageCount, " }");
    }
}

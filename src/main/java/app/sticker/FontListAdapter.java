/*
 * Feeds a list widget with ten rows that each show sample text in one of ten asset fonts, the row
 * position choosing the font file. Rows are inflated anew on every call and no item data is
 * offered.
 */
package app.sticker;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

public final class FontListAdapter extends BaseAdapter {
    public final Activity_Text activity;

    public FontListAdapter(Activity_Text activity) {
        this.activity = activity;
    }

    public final int getCount() {
        // Ten fonts, numbered 0 to 9 in the asset file names.
        return 10;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, so each call inflates a new row and loads its typeface
        // from assets again.
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_editor_txt2, null);
        TextView textView = row.findViewById(R.id.txtGallery);

        // the font files differ in their extension
        if (!(position == 2 || position == 4 || position == 6 || position == 8 || position == 9)) {
            // Position mapping: 2, 4, 6, 8 and 9 load .ttf; 0, 1, 3 and 7 load .otf; 5 loads .TTF.
            // For example, position 7 reads assets_fonts/fnttxts_7.otf.
            if (position == 0 || position == 1) {
            } else if (position != 3) {
                if (position != 7) {
                    textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fnttxts_" + position + ".TTF"));
                    // Each branch sets the text view's id to the position, tying the view to its
                    // font number.
                    textView.setId(position);
                    return row;
                }
            }
            textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fnttxts_" + position + ".otf"));

            textView.setId(position);
            return row;
        }
        textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fnttxts_" + position + ".ttf"));

        textView.setId(position);
        return row;
    }
}

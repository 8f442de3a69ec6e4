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

    public FontListAdapter(Activity_Text activity2) {
        this.activity = activity2;
    }

    /**
     * There are always exactly ten font rows; the items carry no data or ids.
     */
    public final int getCount() {
        return 10;
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return 0;
    }

    /**
     * Indices 2, 4, 6, 8 and 9 load ".ttf", 0, 1, 3 and 7 load ".otf", and 5 loads ".TTF"; asset
     * names are case-sensitive.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_editor_txt2, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txtGallery);

        // the font files differ in their extension
        if (!(i == 2 || i == 4 || i == 6 || i == 8 || i == 9)) {
            if (i == 0 || i == 1) {
            } else if (i != 3) {
                if (i != 7) {
                    Activity_Text activity_Text = this.activity;
                    textView.setTypeface(Typeface.createFromAsset(activity_Text.getAssets(), "assets_fonts/fnttxts_" + i + ".TTF"));
                    // The view id is set to the font index, so the chosen font can be read back
                    // from the row.
                    textView.setId(i);
                    return inflate;
                }
            }
            Activity_Text activity_Text2 = this.activity;
            textView.setTypeface(Typeface.createFromAsset(activity_Text2.getAssets(), "assets_fonts/fnttxts_" + i + ".otf"));

            textView.setId(i);
            return inflate;
        }
        Activity_Text activity_Text3 = this.activity;
        textView.setTypeface(Typeface.createFromAsset(activity_Text3.getAssets(), "assets_fonts/fnttxts_" + i + ".ttf"));

        textView.setId(i);
        return inflate;
    }
}

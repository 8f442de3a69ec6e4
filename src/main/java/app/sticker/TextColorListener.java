/*
 * Receives the colour picker's result, storing it as the activity's text colour and recolouring
 * the preview; cancelling changes nothing.
 */
package app.sticker;

import android.graphics.Color;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public final class TextColorListener implements OnAmbilWarnaListener {
    public final Activity_Text activity;

    public TextColorListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOk(int color) {
        this.activity.textColor = color;
        // The int is written as eight hex digits with alpha first and parsed back, e.g. 0xFF336699
        // becomes #ff336699 and gives the same colour.
        this.activity.textPreview.setTextColor(Color.parseColor(String.format("#%08x", Integer.valueOf(color))));
    }
}

// Stand-in for the AmbilWarna colour picker's AmbilWarnaDialog: a small working picker with one
// slider per channel (alpha only when asked for) and a swatch of the colour.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public final class AmbilWarnaDialog {
    /** Told once per dialog: the picked colour on OK, or onCancel on Cancel/back. */
    public interface OnAmbilWarnaListener {
        void onCancel();

        void onOk(int color);
    }

    /**
     * There is no show() method here, unlike AmbilWarna's dialog, so callers show this AlertDialog
     * themselves.
     */
    public final AlertDialog dialog;
    /** Sliders for alpha, red, green, blue; the alpha one is hidden without alpha support. */
    private final SeekBar[] channels = new SeekBar[4];
    private final View swatch;
    private final boolean supportsAlpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener callback) {
        this.supportsAlpha = supportsAlpha;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        int[] values = {supportsAlpha ? Color.alpha(color) : 255, Color.red(color), Color.green(color), Color.blue(color)};
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(getColor());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < 4; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(update);
            layout.addView(channels[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        channels[0].setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
        swatch.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onOk(getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
    }

    /** The colour the sliders show; opaque without alpha support. */
    private int getColor() {
        return Color.argb(supportsAlpha ? channels[0].getProgress() : 255, channels[1].getProgress(), channels[2].getProgress(), channels[3].getProgress());
    }
}

/*
 * Applies seek bar moves to the preview text's size or drop shadow, with the type given at
 * construction choosing which. Shadow radius and offsets are kept on the activity, so each shadow
 * bar sends all three again with the current shadow colour, and each change is logged.
 */
package app.sticker;

import android.util.Log;
import android.widget.SeekBar;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

public final class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 is text size, 1 shadow radius, 2 horizontal offset and any other value vertical offset.
     */
    public final int type;
    public final Activity_Text activity;

    public ShadowSeekListener(Activity_Text activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // The progress is used as the size in scaled pixels, the unit TextView uses by
                // default.
                this.activity.textPreview.setTextSize((float) progress);
                return;
            case 1:
                // Radius is the raw progress, so progress 0 sets a zero radius.
                this.activity.shadowRadius = progress;
                this.activity.textPreview.setShadowLayer((float) this.activity.shadowRadius, (float) this.activity.shadowDx, (float) this.activity.shadowDy, this.activity.shadowColor);
                Log.e("SeekBarChangeListners2", "radiusValues= " + this.activity.shadowRadius + " positionX= " + this.activity.shadowDx + " positionY=  " + this.activity.shadowDy);
                return;
            case 2:
                // Progress is shifted down by 15, so low values move the shadow left: progress 0
                // gives -15, 15 gives 0 and 25 gives 10.
                this.activity.shadowDx = progress - 15;
                this.activity.textPreview.setShadowLayer((float) this.activity.shadowRadius, (float) this.activity.shadowDx, (float)this.activity.shadowDy, this.activity.shadowColor);
                Log.e("SeekBarChangeListners3", "radiusValues= " + this.activity.shadowRadius + " positionX= " + this.activity.shadowDx + " positionY=  " + this.activity.shadowDy);
                return;
            default:
                // Same shift of 15 for the vertical offset; negative values place the shadow above
                // the text.
                this.activity.shadowDy = progress - 15;
                this.activity.textPreview.setShadowLayer((float) this.activity.shadowRadius, (float) this.activity.shadowDx, (float) this.activity.shadowDy, this.activity.shadowColor);
                Log.e("SeekBarChangeListners4", "radiusValues= " + this.activity.shadowRadius + " positionX= " + this.activity.shadowDx + " positionY=  " + this.activity.shadowDy);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Activity whose buttons and seek bars get int-coded MenuClickListener and ShadowSeekListener
 * instances. Those listeners read and write its public fields: preview, sticker layout, text
 * colour and the four shadow values. Pictures from the gallery or camera become StickerViews added
 * beneath the text. As their StickerOperationListener, this activity keeps at most one of them in
 * edit through the static activeSticker. captureBitmap draws a view into a bitmap and a cache PNG,
 * and records the PNG's path.
 */
package com.velsavel.glow.pic.photo.editor.TextStickerViews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.sticker.FontListAdapter;
import app.sticker.InputTextWatcher;
import app.sticker.MenuClickListener;
import app.sticker.ShadowSeekListener;
import app.sticker.StickerOperationListener;
import app.sticker.StickerView;

import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Text sticker screen, started by the editor's text button: typed text in a preview with a font,
 * colour, size, shadow and gravity, over an optional picture from the gallery or camera. Done
 * hands the picture of stickerLayout to the editor through AppUtils; share sends it.
 */
public class Activity_Text extends Activity implements AdapterView.OnItemClickListener, StickerOperationListener {
    /** The picture sticker being edited, if any. */
    public static StickerView activeSticker;
    public TextView textPreview;
    public FrameLayout stickerLayout;
    public int textColor = Color.BLACK;
    /**
     * The radius and offsets start at 0, so no shadow shows until they are set; ActionRunnable
     * reapplies all four values when the shadow colour changes.
     */
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor = Color.GRAY;
    public ProgressDialog progressDialog;
    /** The PNG that captureBitmap last wrote; "" until then. */
    public String savedImagePath = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        // activeSticker is static, so it is cleared here; otherwise a sticker from an earlier
        // instance of this screen would still count as in edit.
        activeSticker = null;
        this.textPreview = findViewById(R.id.txtPreview);
        this.stickerLayout = findViewById(R.id.stickerLayout);
        EditText input = findViewById(R.id.edtText);
        input.addTextChangedListener(new InputTextWatcher(this, input));
        HorizontalView fonts = findViewById(R.id.fontList);
        fonts.setAdapter(new FontListAdapter(this));
        fonts.setOnItemClickListener(this);
        // Buttons and their MenuClickListener codes; a tap on the picture area (8) ends editing.
        int[] buttons = {R.id.btnShare, R.id.btnShadowColor, R.id.btnGravity, R.id.btnDone, R.id.btnTextColor, R.id.btnGallery, R.id.btnCamera, R.id.stickerLayout};
        // codes[i] belongs to buttons[i], so both arrays must keep the same length and order.
        int[] codes = {0, 1, 2, 3, 4, 6, 7, 8};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MenuClickListener(this, codes[i]));
        }
        // Text size, shadow radius, shadow x and shadow y: ShadowSeekListener types 0 to 3.
        int[] seekBars = {R.id.seekSize, R.id.seekRadius, R.id.seekDx, R.id.seekDy};
        // The index doubles as the listener type, so the order of seekBars decides which bar
        // controls size, radius, x offset and y offset.
        for (int i = 0; i < seekBars.length; i++) {
            ((SeekBar) findViewById(seekBars[i])).setOnSeekBarChangeListener(new ShadowSeekListener(this, i));
        }
    }

    /**
     * Draws the view (a view of this screen) into a new bitmap, also written as a PNG to the
     * app's cache folder that savedImagePath then names, for sharing.
     */
    public static Bitmap captureBitmap(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The cast throws ClassCastException for a view whose context isn't this activity.
        Activity_Text activity = (Activity_Text) view.getContext();
        // Every capture overwrites the same text_sticker.png.
        File file = new File(activity.getExternalCacheDir(), "text_sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // savedImagePath changes only after a successful write. On failure it keeps its old
            // value, and the bitmap is still returned.
            activity.savedImagePath = file.getPath();
        } catch (Exception e) {
        }
        return bitmap;
    }

    /** A font row gives the preview its typeface. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row is cast to TextView and its typeface copied, so every font row must be a
        // TextView.
        this.textPreview.setTypeface(((TextView) view).getTypeface());
    }

    /**
     * 4 is a gallery pick, 2 a camera shot into image.jpg (MenuClickListener 6 and 7); the
     * picture becomes a sticker under the text. Pictures that can't be read are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode != RESULT_OK || (requestCode != 2 && requestCode != 4)) {
            return;
        }
        Bitmap picture = null;
        try {
            if (requestCode == 4) {
                // A gallery result carries a content URI in data, which is opened through the
                // content resolver.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    picture = BitmapFactory.decodeStream(in);
                }
            } else {
                // A camera result is read from image.jpg in external storage, not from data.
                picture = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "image.jpg");
            }
        } catch (Exception e) {
        }
        // A failed decode or a caught exception leaves picture null, and nothing is added.
        if (picture == null) {
            return;
        }
        StickerView sticker = new StickerView(this);
        sticker.setImageBitmap(picture);
        sticker.setOperationListener(this);
        // Index 0 places the sticker beneath the layout's other children, so the text stays on
        // top; MATCH_PARENT on both sides makes it fill the layout.
        this.stickerLayout.addView(sticker, 0, new FrameLayout.LayoutParams(-1, -1));
        // Calling onTouchUp directly makes the new sticker the one in edit and takes the previous
        // one out of edit.
        onTouchUp(sticker);
    }

    @Override
    public void onDelete() {
        // onDelete carries no sticker, so the one in activeSticker is removed and then cleared.
        this.stickerLayout.removeView(activeSticker);
        activeSticker = null;
    }

    @Override
    public void onRotate() {
    }

    /** A touched picture sticker becomes the one in edit. */
    @Override
    public void onTouchUp(StickerView stickerView) {
        // The previous sticker leaves edit first, so at most one is ever in edit; touching the
        // active sticker again keeps it in edit.
        if (activeSticker != null && activeSticker != stickerView) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        stickerView.setInEdit(true);
    }
}

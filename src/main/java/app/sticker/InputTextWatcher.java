/*
 * Keeps the activity's preview text in step with an EditText, acting only in onTextChanged; the
 * other two callbacks do nothing.
 */
package app.sticker;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

public final class InputTextWatcher implements TextWatcher {
    public final Activity_Text activity;
    public final EditText editText;

    public InputTextWatcher(Activity_Text activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Every change copies the whole text into the preview; the input type
     * TYPE_TEXT_FLAG_NO_SUGGESTIONS is set again on each change.
     */
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The field is also made transparent on every change.
        this.editText.setBackgroundColor(Color.TRANSPARENT);
        // Drops the keyboard's composing state before the text is copied to the preview.
        this.editText.clearComposingText();
        this.activity.textPreview.setText(this.editText.getText());
    }
}

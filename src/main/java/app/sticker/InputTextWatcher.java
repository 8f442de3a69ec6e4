package app.sticker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

public final class InputTextWatcher implements TextWatcher {
    public final Activity_Text activity;
    public final EditText editText;

    public InputTextWatcher(Activity_Text activity2, EditText editText2) {
        this.activity = activity2;
        this.editText = editText2;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Every change copies the whole text into the preview; 524288 is
     * TYPE_TEXT_FLAG_NO_SUGGESTIONS, set again on each change.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.editText.setInputType(524288);
        this.editText.setBackgroundColor(0);
        this.editText.clearComposingText();
        this.activity.textPreview.setText(this.editText.getText());
    }
}

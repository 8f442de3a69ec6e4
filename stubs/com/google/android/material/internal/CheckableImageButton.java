// Replacement for Material's CheckableImageButton: an ImageButton with a checkable flag and a
// checked state.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean checkable = true;
    public boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }
}

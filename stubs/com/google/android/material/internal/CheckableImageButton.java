// Replacement for Material's CheckableImageButton: an ImageButton with a checked state; e is its
// shrunk "checkable" flag.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean e = true;
    public boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }
}

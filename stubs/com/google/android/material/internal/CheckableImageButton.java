// Replacement for Material's CheckableImageButton: a checkable ImageButton; e is its shrunk
// "checkable" flag.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton implements Checkable {
    public boolean e = true;
    public boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (e) {
            this.checked = checked;
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}

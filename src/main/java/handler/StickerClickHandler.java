package handler;

import android.view.View;

/**
 * One click listener for several buttons, chosen by code.
 */
public final class StickerClickHandler implements View.OnClickListener {
    public final int code;
    public final Object target;

    public StickerClickHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            default:
        }
    }
}

// Stand-in for the UMP SDK's internal error holder; build gives the FormError handed to listeners.
package com.google.android.ump;

public final class FormErrorHolder {
    public final int code;
    public final String message;

    public FormErrorHolder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError build() {
        return new FormError(code, message);
    }
}

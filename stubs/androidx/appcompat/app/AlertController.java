// Stand-in for AppCompat's AlertController (androidx.appcompat.app): button texts, icons and the
// messages a click sends; handler delivers a button's message to its DialogInterface.OnClickListener.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AlertController {
    public final DialogInterface dialog;
    public CharSequence positiveText, negativeText, neutralText;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public Drawable positiveIcon, negativeIcon, neutralIcon;

    /** what is the button (-1 positive, -2 negative, -3 neutral), obj its click listener. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This only calls the listener; AppCompat's handler also dismisses the dialog after a
            // button click.
            if (msg.obj instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
        }
    };

    public AlertController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}

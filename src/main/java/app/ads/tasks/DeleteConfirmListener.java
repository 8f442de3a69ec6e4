/*
 * Handles the buttons of the delete prompt built by ShareActionListener type 0. Type 0, the Yes
 * button, deletes the shared image and closes the share screen. Any other type only cancels the
 * dialog.
 */
package app.ads.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ShareActionListener parent;

    public DeleteConfirmListener(ShareActionListener parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean isFile;
        switch (this.type) {
            case 0:
                try {
                    // If the path cannot be checked, for example because imagePath is null, the
                    // click returns without closing either the dialog or the screen.
                    isFile = new File(this.parent.activity.imagePath).isFile();
                } catch (Exception e) {
                    return;
                }
                try {
                    Activity_Share activity_Share = this.parent.activity;
                    // The media-scan broadcast and the toast run only when the file existed and
                    // delete returned true. The screen closes in either case.
                    if (isFile && new File(activity_Share.imagePath).delete()) {
                        activity_Share.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(activity_Share.imagePath))));
                        Toast.makeText(activity_Share, "Creation deleted.", Toast.LENGTH_SHORT).show();
                    }
                    // When selectionLimit is 1, it is reset to 0 and Act_Firstscreen is opened
                    // before the share screen finishes. For any other value the share screen just
                    // finishes.
                    if (GlobalAppData.selectionLimit == 1) {
                        GlobalAppData.selectionLimit = 0;
                        Intent intent = new Intent().setClass(activity_Share, Act_Firstscreen.class);
                        activity_Share.startActivity(intent);
                        activity_Share.finish();
                    } else {
                        activity_Share.finish();
                    }
                    dialogInterface.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                dialogInterface.cancel();
                return;
        }
    }
}

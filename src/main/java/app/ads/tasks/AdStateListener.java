/*
 * Handles the outcome of an ad request by closing one screen's static progress dialog, with type
 * choosing the screen. Type 0 is Activity_Share, type 1 is Activity_Square, and any other value is
 * Activity_permission. A failed load dismisses the dialog for every type. The other callbacks have
 * empty bodies, so closing, clicking, opening or an impression changes nothing.
 */
package app.ads.tasks;

import android.app.Dialog;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_permission;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdStateListener extends AdListener {
    public final int type;

    public AdStateListener(int type) {
        this.type = type;
    }

    /**
     * No work happens on close; this class closes dialogs only from the load callbacks.
     */
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        switch (type) {
            case 0:
                // The dialogs are static fields, so each one is checked for null and for isShowing
                // before it is dismissed. A dialog that is unset or already closed is left alone.
                Dialog progressDialog = Activity_Share.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    Activity_Share.progressDialog.dismiss();
                }
                String.format("domain: %s, code: %d, message: %s", e.domain, Integer.valueOf(e.code), e.message);
                return;
            case 1:
                Dialog squareDialog = Activity_Square.progressDialog;
                if (squareDialog != null && squareDialog.isShowing()) {
                    Activity_Square.progressDialog.dismiss();
                    return;
                }
                return;
            // Type 2 and any unknown value both land here, so they behave the same on failure.
            default:
                Dialog permissionDialog = Activity_permission.progressDialog;
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    Activity_permission.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdLoaded() {
        // On load only types 1 and 2 close a dialog. Type 0 and any other value do nothing.
        switch (type) {
            case 1:
                Dialog progressDialog = Activity_Square.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    Activity_Square.progressDialog.dismiss();
                    return;
                }
                return;
            case 2:
                Dialog permissionDialog = Activity_permission.progressDialog;
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    Activity_permission.progressDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}

/*
 * Click handler shared by several screens, where the action code chooses both the expected type of
 * target and the effect. 0 opens the sponsored-apps screen if the network check passes and shows a
 * toast otherwise. 1 closes that screen, 2 hands off to the creation screen's back handling, and 3
 * opens photo selection for a result. Any other value dismisses a dialog. A target of the wrong
 * type throws ClassCastException on click, except in branches 0 and 3, which swallow the
 * exception.
 */
package app.ads.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.PhotoSelectionActivity;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_SponsoredApp;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.MainActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public MenuClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    // The application context is used for both the check and the toast, so neither
                    // holds the activity.
                    if (AppUtils.isNetworkAvailable(((Act_Firstscreen) target).getApplicationContext())) {
                        ((Act_Firstscreen) target).startActivity(new Intent((Act_Firstscreen) target, Act_SponsoredApp.class));
                    } else {
                        Toast.makeText(((Act_Firstscreen) target).getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                ((Act_SponsoredApp) target).finish();
                return;
            case 2:
                ((Activity_Creation) target).onBackPressed();
                return;
            case 3:
                try {
                    Intent intent = new Intent((MainActivity) target, PhotoSelectionActivity.class);
                    MainActivity mainActivity = (MainActivity) target;
                    // The chosen photo comes back to MainActivity's onActivityResult with request
                    // code 2080.
                    mainActivity.startActivityForResult(intent, 2080);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                ((Dialog) target).dismiss();
                return;
        }
    }
}

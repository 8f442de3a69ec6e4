package app.ads.tasks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.velsavel.glow.pic.photo.editor.R;

/**
 * Shared by all star buttons. It fills stars up to the tapped one, enables submit, stores the
 * rating and shows feedback for low ratings.
 */
public final class StarRatingListener
        implements View.OnClickListener {
    public final AppCompatButton submitButton;
    public final ImageButton[] stars;
    public final LinearLayout feedbackLayout;
    public final String buttonText;

    public StarRatingListener
            (ImageButton[] imageButtonArr, AppCompatButton appCompatButton, String str,
                                 LinearLayout linearLayout) {
        this.stars = imageButtonArr;
        this.submitButton = appCompatButton;
        this.buttonText = str;
        this.feedbackLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        // Matches the tapped view by id. i ends as -1 when the view is not one of the stars.
        while (true) {
            if (i >= this.stars.length) {
                i = -1;
                break;
            } else if (this.stars[i].getId() == view.getId()) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = 0;
            while (i2 <= i) {
                this.stars[i2].setImageResource(R.drawable.ic_star_active);
                i2++;
            }
            // The bound is fixed at 5, so stars must hold at least five buttons.
            for (int i3 = i + 1; i3 < 5; i3++) {
                this.stars[i3].setImageResource(R.drawable.ic_star_deactive);
            }
        }
        this.submitButton.setEnabled(true);
        this.submitButton.setText(this.buttonText);
        // Stores i + 1: 1 to 5 for a star, 0 when no star matched. A 0 falls into the else branch
        // and hides feedback.
        RateAndJsonHelpers.starsGiven = i + 1;
        // low ratings (1-3 stars) reveal the feedback section
        if (RateAndJsonHelpers.starsGiven == 1 || RateAndJsonHelpers.starsGiven == 2 || RateAndJsonHelpers.starsGiven == 3) {
            this.feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            this.feedbackLayout.setVisibility(View.GONE);
        }
    }
}

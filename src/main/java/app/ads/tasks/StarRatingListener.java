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
            (ImageButton[] stars, AppCompatButton submitButton, String buttonText,
                                 LinearLayout feedbackLayout) {
        this.stars = stars;
        this.submitButton = submitButton;
        this.buttonText = buttonText;
        this.feedbackLayout = feedbackLayout;
    }

    @Override
    public final void onClick(View view) {
        int tapped = 0;
        // Matches the tapped view by id. tapped ends as -1 when the view is not one of the stars.
        while (true) {
            if (tapped >= this.stars.length) {
                tapped = -1;
                break;
            } else if (this.stars[tapped].getId() == view.getId()) {
                break;
            } else {
                tapped++;
            }
        }
        if (tapped != -1) {
            int lit = 0;
            while (lit <= tapped) {
                this.stars[lit].setImageResource(R.drawable.ic_star_active);
                lit++;
            }
            // The bound is fixed at 5, so stars must hold at least five buttons.
            for (int unlit = tapped + 1; unlit < 5; unlit++) {
                this.stars[unlit].setImageResource(R.drawable.ic_star_deactive);
            }
        }
        this.submitButton.setEnabled(true);
        this.submitButton.setText(this.buttonText);
        // Stores tapped + 1: 1 to 5 for a star, 0 when no star matched. A 0 falls into the else
        // branch and hides feedback.
        RateAndJsonHelpers.starsGiven = tapped + 1;
        // low ratings (1-3 stars) reveal the feedback section
        if (RateAndJsonHelpers.starsGiven == 1 || RateAndJsonHelpers.starsGiven == 2 || RateAndJsonHelpers.starsGiven == 3) {
            this.feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            this.feedbackLayout.setVisibility(View.GONE);
        }
    }
}

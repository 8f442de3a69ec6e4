/*
 * Animation callback for a VerticalSlidingPanel: shows the target view as soon as the animation
 * starts, and at the end relayouts the panel and clears its currentAnimation.
 */
package app.gallery;

import android.view.View;
import android.view.animation.Animation;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.VerticalSlidingPanel;

public final class PanelAnimationListener implements Animation.AnimationListener {

    public final VerticalSlidingPanel panel;
    public final View view;

    public PanelAnimationListener(VerticalSlidingPanel panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.requestLayout();
        // Clearing currentAnimation marks the panel as no longer animating.
        panel.currentAnimation = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}

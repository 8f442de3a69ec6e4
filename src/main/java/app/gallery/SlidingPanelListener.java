/*
 * Callbacks taking the panel view for its anchored, collapsed, expanded and shown states.
 */
package app.gallery;

import android.view.View;

public interface SlidingPanelListener {
    void onPanelAnchored(View panel);

    void onPanelCollapsed(View panel);

    void onPanelExpanded(View panel);

    void onPanelShown(View panel);
}

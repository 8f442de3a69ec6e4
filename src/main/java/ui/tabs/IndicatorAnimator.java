/*
 * Holds no state, so the single shared INSTANCE can serve every caller.
 */
package ui.tabs;

import styles.IndicatorStyle;

/**
 * An indicator that follows the selected tab.
 */
public final class IndicatorAnimator implements IndicatorStyle {
    public static final IndicatorAnimator INSTANCE = new IndicatorAnimator();
}

/*
 * Holds no state; the shared INSTANCE marks the built-in indicator.
 */
package ui.tabs;

import styles.IndicatorStyle;

/**
 * The tab layout's own indicator.
 */
public final class IndicatorDefaults implements IndicatorStyle {
    public static final IndicatorDefaults INSTANCE = new IndicatorDefaults();
}

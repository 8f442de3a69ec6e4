/*
 * Immutable style carrying one colour int, set once by the constructor.
 */
package ui.tabs;

import styles.IndicatorStyle;

/**
 * An indicator of one fixed colour.
 */
public final class FixedIndicator implements IndicatorStyle {
    public final int color;

    public FixedIndicator(int color) {
        this.color = color;
    }
}

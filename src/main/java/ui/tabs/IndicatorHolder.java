/*
 * Mutable pair of fields; both stay null until set.
 */
package ui.tabs;

import styles.IndicatorStyle;

/**
 * The indicator style of a RecyclerTabSync and its state.
 */
public final class IndicatorHolder {
    public IndicatorStyle indicator;
    public IndicatorState state;
}

/*
 * Single-constant enum; INITIAL is its only value.
 */
package ui.tabs;

/**
 * State of a tab indicator; a new one starts INITIAL.
 */
public enum IndicatorState {
    INITIAL
}

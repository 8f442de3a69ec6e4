/*
 * IDLE only when the list has fully stopped; DRAGGING covers any motion, fling included.
 */
package ui.tabs;

/**
 * Whether the user is dragging the list of a RecyclerTabSync.
 */
public enum ScrollState {
    IDLE,
    DRAGGING
}

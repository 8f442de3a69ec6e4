/*
 * The three positions a sliding panel can rest in.
 */
package app.gallery;

public enum PanelState {

    EXPANDED, COLLAPSED, ANCHORED;
}

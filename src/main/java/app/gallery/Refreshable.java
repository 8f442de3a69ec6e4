/*
 * Callback the gallery adapters run after the selection or folder changes.
 */
package app.gallery;

public interface Refreshable {

    void refresh();
}

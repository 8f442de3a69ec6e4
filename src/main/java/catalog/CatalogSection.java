/*
 * Immutable pair of a tab title and the raw list shown under it; the list is kept by reference,
 * not copied.
 */
package catalog;

import java.util.ArrayList;

/**
 * One tab of the neon catalogue: its title and the items listed under it.
 */
public final class CatalogSection {
    public final String title;
    public final ArrayList items;

    public CatalogSection(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}

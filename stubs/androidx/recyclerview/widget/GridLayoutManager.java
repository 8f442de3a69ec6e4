// Stand-in for AndroidX GridLayoutManager: vertical rows of spanCount equal cells.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(1);
        this.spanCount = spanCount;
    }

    @Override
    int spans() {
        return spanCount;
    }
}

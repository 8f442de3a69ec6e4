// Stand-in for AndroidX DefaultItemAnimator (shrunk name h1.k_2): rows change without animation.
package h1;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
}

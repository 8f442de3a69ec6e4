// Stand-in for Material's TabLayout.Tab (shrunk name s5.e_2): text b, content description
// c, position d, owning layout f and view g.
package s5;

import com.google.android.material.tabs.TabLayout;

public class e_2 {
    public CharSequence b;
    public CharSequence c;
    public int d = -1;
    public TabLayout f;
    public g_2 g;
}

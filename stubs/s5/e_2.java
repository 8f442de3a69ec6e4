package s5;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for Material's TabLayout.Tab (shrunk name s5.e_2): text {@code b}, content description
 * {@code c}, position {@code d}, owning layout {@code f} and view {@code g}.
 */
public class e_2 {
    public CharSequence b;
    public CharSequence c;
    public int d = -1;
    public TabLayout f;
    public g_2 g;
}

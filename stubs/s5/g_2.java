// Stand-in for Material's TabLayout.TabView (shrunk name s5.g_2): shows its tab's text and selects
// the tab when tapped.
package s5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class g_2 extends TextView implements View.OnClickListener {
    public final e_2 tab;

    public g_2(Context context, e_2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF888888}));
        setOnClickListener(this);
    }

    /** Shows the tab's current text. */
    public void e() {
        setText(tab.b);
    }

    @Override
    public void onClick(View view) {
        tab.f.g(tab);
    }
}

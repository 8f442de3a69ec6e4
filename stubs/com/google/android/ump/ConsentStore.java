// Stand-in for the UMP SDK's consent store: consent_status is 0 unknown, 2 required, 3 obtained.
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final Context context;
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}

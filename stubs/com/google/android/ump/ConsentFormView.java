// Stand-in for the UMP SDK's form web view: the consent server is a service that can't be had,
// so the form is a message and a "Consent" button that tells the client.
package com.google.android.ump;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConsentFormView extends LinearLayout {
    public final ConsentFormClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Button consentButton;

    public ConsentFormView(Context context, ConsentForm form) {
        super(context);
        client = new ConsentFormClient(form);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setText("This app asks for your consent to use your data for ads.");
        message.setTextColor(Color.BLACK);
        addView(message);
        consentButton = new Button(context);
        consentButton.setText("Consent");
        consentButton.setOnClickListener(v -> client.handleAction("consent"));
        addView(consentButton);
    }

    /** The web form's event channel; the stand-in form has no script to tell. */
    public void dispatchEvent(String name, String args) {
    }
}

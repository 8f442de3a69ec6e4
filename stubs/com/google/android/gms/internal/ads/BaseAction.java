// Stand-in for the ads library's pending-step base type that ActionTask extends: a step run later
// through launch().
package com.google.android.gms.internal.ads;

public abstract class BaseAction {
    public abstract void launch();
}

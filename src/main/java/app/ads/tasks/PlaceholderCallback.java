package app.ads.tasks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Implements OnInitializationCompleteListener and adds no members or behavior of its own.
 */
public final class PlaceholderCallback implements OnInitializationCompleteListener {}

package callbacks;

/**
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told once MobileAds is ready.
 */
public interface Callback {
    default void onInitializationComplete() {
    }
}

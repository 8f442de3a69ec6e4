// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told once MobileAds is ready.
package callbacks;

public interface Callback {
    default void onInitializationComplete() {
    }
}

package styles;

/**
 * How a tab indicator looks: {@link ui.tabs.IndicatorDefaults}, a {@link ui.tabs.FixedIndicator}
 * colour or {@link ui.tabs.IndicatorAnimator}.
 */
public interface IndicatorStyle {
}

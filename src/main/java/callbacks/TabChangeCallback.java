package callbacks;

/**
 * How a RecyclerTabSync reacts to tab changes; the sync takes it but, as written, keeps its own
 * behaviour (scroll the list to the tab's section).
 */
public final class TabChangeCallback {
}

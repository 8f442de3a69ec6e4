package res;

/**
 * Attribute id arrays for the app's own views, in ascending order; the ids are pinned in
 * res/values/attrs.xml.
 */
public abstract class StyleableAttributes {
    /** designWidth (index 0), designHeight (index 1). */
    public static final int[] ScaleRelativeLayout = {2130771968, 2130771969};
}

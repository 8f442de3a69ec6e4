// Stand-in for Huawei ML Kit's string helper: a StringBuilder that starts with the given text.
package util;

public final class TextBuilderSource {
    public static StringBuilder build(String text) {
        return new StringBuilder(text);
    }
}

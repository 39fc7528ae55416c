/*
 * Small helpers that start or join StringBuilders and turn one into a finished path string.
 */
package util.text;

/**
 * The string builders that the shortened code calls in place of StringBuilder chains.
 */
public class StringUtil {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Mutates the given builder: concat("a/", "b/") followed by appendName with "x" and ".png"
     * returns a/b/x.png.
     */
    public static String appendName(StringBuilder path, String name, String extension) {
        return path.append(name).append(extension).toString();
    }
}

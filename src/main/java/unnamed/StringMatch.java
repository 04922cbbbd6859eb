/*
 * Java-callable forms of kotlin.text's startsWith, endsWith and char replace; the two replace
 * methods are identical, and each replaces every oldChar case-sensitively.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text prefix, suffix and replace functions under the names the code calls. */
public final class StringMatch {
    private StringMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar) {
        // Every occurrence is replaced: replace("a.b.c", '.', '/') gives "a/b/c".
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}

/*
 * Wraps kotlin.text functions for Java callers and passes the arguments Kotlin would otherwise
 * default: case-sensitive matching throughout, no split limit, and the whole text as
 * substringBefore's fallback.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text string functions, with their default arguments, under the names the code calls. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String substringBefore(String text, char delimiter) {
        // When the delimiter is missing, the text itself comes back: "abc" before '/' is "abc".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** indexOf(c, startIndex); the last argument is the call's default mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        // mask is not used; the search is case-sensitive from startIndex and yields -1 when c is
        // absent.
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int findChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static List split(CharSequence text, char[] delimiters) {
        // Limit 0 means no limit: "a,,b" split on ',' gives ["a", "", "b"].
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

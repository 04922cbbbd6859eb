// Stand-in for Compose foundation's word boundary helpers, used only by the copied library code in AppUtils.
package unnamed;

public final class WordBoundaries {
    public static int wordStart(String text, int offset) {
        return 0;
    }

    public static int wordEnd(String text, int offset) {
        return 0;
    }
}

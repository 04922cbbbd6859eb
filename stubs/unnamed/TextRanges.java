// Stand-in for androidx.compose.ui.text.TextRangeKt.TextRange, used only by the copied library code in AppUtils.
package unnamed;

public final class TextRanges {
    public static long of(int start, int end) {
        return 0;
    }
}

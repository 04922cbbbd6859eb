// Stand-in for androidx.compose.ui.text.TextRangeKt.TextRange, used only by the copied library code in MediaFileOperations.
package unnamed;

public final class TextRangeKt {
    public static long a(int start, int end) {
        return 0;
    }
}

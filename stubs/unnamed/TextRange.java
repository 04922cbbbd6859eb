// Stand-in for androidx.compose.ui.text.TextRange, used only by the copied library code in MediaFileOperations.
package unnamed;

public class TextRange {
    public long a;

    public TextRange(long packed) {
    }

    public static boolean g(long packed) {
        return false;
    }

    public static String h(long packed) {
        return null;
    }

    public static int e(long packed) {
        return 0;
    }

    public static int f(long packed) {
        return 0;
    }
}

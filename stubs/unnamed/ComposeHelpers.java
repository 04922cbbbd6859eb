// Stand-in for R8-merged Compose helpers, used only by the copied library code in MediaFileOperations.
package unnamed;

public final class ComposeHelpers {
    public static Object n(IndexedSource source, Integer value, int index, Object item) {
        return null;
    }

    public static boolean m(Object first, Object second) {
        return false;
    }
}

// Stand-in for coil's request helpers (allowInexactSize), used only by the copied library code in MediaFileOperations.
package unnamed;

public final class ImageRequestHelpers {
    public static Object a;

    public static boolean a(ImageRequest request) {
        return false;
    }
}

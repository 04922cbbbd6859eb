// Stand-in for androidx.core's WindowInsetsCompat.TypeImpl30.toPlatformType, used only by the copied library code in IndexedHandler.
package unnamed;

public final class TypeMapper {
    public static int map(int type) {
        return 0;
    }
}

// Stand-in for sun.misc.Unsafe as reached by atomicfu, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class UnsafeAccess {
    public static UnsafeAccess unsafe;

    public int getIntVolatile(Object target, long offset) {
        return 0;
    }
}

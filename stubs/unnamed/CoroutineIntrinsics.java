// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class CoroutineIntrinsics {
    public static Resumable createUnintercepted(Object receiver, Resumable completion, BinaryFunction block) {
        return null;
    }

    public static Resumable intercepted(Resumable continuation) {
        return null;
    }

    public static Object invokeWrapped(BinaryFunction block, Object receiver, Resumable completion) {
        return null;
    }
}

// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt, used only by the copied library code in AbstractCoroutine.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineIntrinsics {
    public static Resumable createUnintercepted(Object receiver, Resumable completion, Function2 block) {
        return null;
    }

    public static Resumable intercepted(Resumable continuation) {
        return null;
    }

    public static Object invokeWrapped(Function2 block, Object receiver, Resumable completion) {
        return null;
    }
}

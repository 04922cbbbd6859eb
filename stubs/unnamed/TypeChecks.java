// Stand-in for kotlin.jvm.internal.TypeIntrinsics, used only by the copied library code in AbstractCoroutine and BlockCoroutine.
package unnamed;

public final class TypeChecks {
    public static void checkArity(int arity, Object function) {
    }
}

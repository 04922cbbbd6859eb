// Stand-in for kotlin.jvm.functions.Function2, used only by the copied library code in AbstractCoroutine and BlockCoroutine.
package unnamed;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}

// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl, used only by the copied library code in AbstractCoroutine.
package unnamed;

public class ContinuationBase {
}

// Stand-in for kotlin.jvm.functions.Function2, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public interface yo0 {
}

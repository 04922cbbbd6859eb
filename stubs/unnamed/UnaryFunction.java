// Stand-in for kotlin.jvm.functions.Function1, used only by the copied library code in CaseFunction and KeyEventRouter.
package unnamed;

public interface UnaryFunction {
    Object invoke(Object value);
}

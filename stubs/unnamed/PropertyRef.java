// Stand-in for kotlin.reflect.KProperty, used only by the copied library code in CaseFunction.
package unnamed;

public interface PropertyRef {
}

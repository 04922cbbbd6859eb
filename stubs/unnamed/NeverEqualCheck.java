// Stand-in for androidx.compose.runtime.neverEqualPolicy's check, used only by the copied library code in AppUtils.
package unnamed;

public interface NeverEqualCheck {
    boolean isNeverEqual(Object a, Object b);
}

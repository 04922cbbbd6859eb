// Stand-in for androidx.compose.animation.core.TwoWayConverter, used only by the copied library code in WeightTable.
package unnamed;

public interface ValueConverter {
}

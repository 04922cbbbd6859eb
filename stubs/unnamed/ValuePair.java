// Stand-in for kotlin.Pair, used only by the copied library code in WeightTable.
package unnamed;

public final class ValuePair {
    public ValuePair(Object first, Object second) {
    }
}

// Stand-in for kotlin.collections.MapsKt (mapCapacity, putAll), used only by the copied library code in WeightTable.
package unnamed;

import java.util.Map;

public final class MapHelpers {
    public static int capacityFor(int expectedSize) {
        return 0;
    }

    public static void putPairs(Map map, ValuePair[] pairs) {
    }
}

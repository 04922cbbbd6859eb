// Stand-in for protobuf's SmallSortedMap, used only by the copied library code in MapEntryView.
package unnamed;

import java.util.AbstractMap;

public abstract class SmallSortedMap extends AbstractMap {
    public Object g(Comparable key, Object value) {
        return null;
    }
}

// Stand-in for protobuf's SmallSortedMap.EntryIterator, used only by the copied library code in MapEntryView.
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public EntryIterator(SmallSortedMap map) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}

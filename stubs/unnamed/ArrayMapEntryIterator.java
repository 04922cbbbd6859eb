// Stand-in for the entry iterator of an androidx.collection array map, used only by the copied library code in MapEntryView.
package unnamed;

import java.util.Iterator;

public final class ArrayMapEntryIterator implements Iterator {
    public ArrayMapEntryIterator(ArrayMap map) {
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

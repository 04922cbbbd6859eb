// Stand-in for the entry iterator of an androidx.collection array map, used only by the copied library code in MapEntryView.
package unnamed;

import java.util.Iterator;

public final class oe implements Iterator {
    public oe(qe map) {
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

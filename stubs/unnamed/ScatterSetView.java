// Stands in for the Set view of an androidx.collection scatter set, compile-only.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class ScatterSetView extends AbstractSet<Object> {
    public ScatterSetView(MutableScatterSet set) {
    }

    @Override
    public Iterator<Object> iterator() {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}

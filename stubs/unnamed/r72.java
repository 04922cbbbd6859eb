// Stands in for the Set view of an androidx.collection scatter set, compile-only.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class r72 extends AbstractSet<Object> {
    public r72(dh1 set) {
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

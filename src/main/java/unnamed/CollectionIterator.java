package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMutableIterator;

/**
 * Index-based iterator over a Source or an Array. size is taken at construction and changes only
 * through remove.
 */
public final class CollectionIterator implements Iterator, KMutableIterator {
    public int index;
    public boolean remove;
    public int size;

    // 0 and 1 read from a Source by key or value, 2 reads the elements of an Array.
    public int sourceType;

    public Object source;

    @Override
    public final void remove() {
        // remove is allowed once per next call; a second call without next throws.
        boolean z = this.remove;
        if (z) {
            // The index steps back because the following element shifts down into the removed
            // slot. For example, after next returns index 2, remove deletes slot 2 and the next
            // call returns the new slot 2.
            int i = this.index - 1;
            this.index = i;
            int i2 = this.sourceType;
            Object object = this.source;
            switch (i2) {
                case 0:
                    ((Source) object).removeAt(i);
                    break;
                case 1:
                    ((Source) object).removeAt(i);
                    break;
                default:
                    ((ElementArray) object).removeAt(i);
                    break;
            }
            this.size = this.size - 1;
            this.remove = false;
        } else {
            ContractErrors.throwIllegalState("Call next() before removing an element.");
        }
    }

    public CollectionIterator(Source source, int sourceType) {
        this(source.size);
        this.sourceType = sourceType;
        this.source = source;
    }

    public CollectionIterator(ElementArray array) {
        this(array.size);
        this.sourceType = 2;
        this.source = array;
    }

    public CollectionIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        // Changes made to the source outside this iterator are not seen by this check.
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            int i2 = this.sourceType;
            Object object = this.source;
            Object e = i2 != 0 ? i2 != 1 ? ((ElementArray) object).values[i] : ((Source) object).valueAt(i) : ((Source) object).keyAt(i);
            this.index++;
            this.remove = true;
            return e;
        }
        ContractErrors.throwNoSuchElement();
        return null;
    }
}

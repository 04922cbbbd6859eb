/*
 * Iterates by index over a Source's keys or values or an ElementArray's values, and lets the
 * caller remove the element that next() returned last. next() reads the slot at index, advances,
 * and arms the remove flag. remove() steps index back to that slot, deletes it from the backing
 * store and shrinks size, so hasNext() keeps to the smaller bound.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class CollectionIterator implements Iterator, KMutableIterator {
    public int index;
    /**
     * True only between a next() and the following remove(), so at most one removal is made per
     * returned element.
     */
    public boolean remove;
    /**
     * Element count taken when the iterator is built and lowered only by this iterator's own
     * remove().
     */
    public int size;

    // 0 and 1 read from a Source by key or value, 2 reads the elements of an Array.
    public int sourceType;

    public Object source;

    @Override
    public final void remove() {
        if (this.remove) {
            // The index moves back to the removed slot, so the next call to next() reads that same
            // slot again.
            int slot = this.index - 1;
            this.index = slot;
            int type = this.sourceType;
            Object src = this.source;
            switch (type) {
                case 0:
                    ((Source) src).removeAt(slot);
                    break;
                case 1:
                    ((Source) src).removeAt(slot);
                    break;
                default:
                    ((ElementArray) src).removeAt(slot);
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
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int slot = this.index;
            int type = this.sourceType;
            Object src = this.source;
            Object element = type != 0 ? type != 1 ? ((ElementArray) src).values[slot] : ((Source) src).valueAt(slot) : ((Source) src).keyAt(slot);
            this.index++;
            this.remove = true;
            return element;
        }
        ContractErrors.throwNoSuchElement();
        return null;
    }
}

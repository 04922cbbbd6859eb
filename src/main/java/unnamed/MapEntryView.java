/*
 * Presents a map's entries as a Set. Kind 0 wraps an ArrayMap and kind 1 wraps a SmallSortedMap.
 * For kind 0 only iteration and size are specialized, so the other operations come from
 * AbstractSet and AbstractCollection through the iterator. Kind 1 maps entry adds, lookups,
 * removals and clear onto the sorted map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntryView extends AbstractSet {
    /**
     * Selects the backing map type and must match the runtime class of map, or the casts below
     * fail.
     */
    public final int kind;
    public final Map map;

    public MapEntryView(Map map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean add(Object element) {
        // For kind 0 this reaches AbstractCollection.add, which throws
        // UnsupportedOperationException.
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                // When an equal key and value pair already exists, add returns false and leaves
                // the map untouched. Otherwise key and value go to the map's g.
                if (!contains(entry)) {
                    SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                    Comparable key = (Comparable) entry.getKey();
                    Object value = entry.getValue();
                    sortedMap.g(key, value);
                    return true;
                }
                return false;
            default:
                return super.add(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        switch (this.kind) {
            case 1:
                ((SmallSortedMap) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object element) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                // A match needs the stored value for the key to be the same object as the entry's
                // value or equal to it.
                Object stored = sortedMap.get(entry.getKey());
                Object value = entry.getValue();
                if (stored == value) {
                    return true;
                }
                return stored != null && stored.equals(value);
            default:
                return super.contains(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        // Any kind other than 0 iterates the SmallSortedMap.
        switch (this.kind) {
            case 0:
                return new ArrayMapEntryIterator((ArrayMap) this.map);
            default:
                return new EntryIterator((SmallSortedMap) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object element) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                // The key is removed only when the map holds that exact mapping, so an entry with
                // the same key but a different value returns false.
                if (contains(entry)) {
                    SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                    Object key = entry.getKey();
                    sortedMap.remove(key);
                    return true;
                }
                return false;
            default:
                return super.remove(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.map).h;
            default:
                return ((SmallSortedMap) this.map).size();
        }
    }
}

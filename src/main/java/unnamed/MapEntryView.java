package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry-set view over a map. Kind 0 overrides only iterator and size, so add, remove and contains
 * use the AbstractSet defaults. Kind 1 sends contains, add, remove and clear to the map.
 */
public class MapEntryView extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapEntryView(Map map, int i) {
        super();
        this.kind = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // This returns false only when the key already maps to an equal value. A different
                // value is passed to g and true is returned.
                if (!contains(entry)) {
                    SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                    Comparable comparable = (Comparable) entry.getKey();
                    Object value = entry.getValue();
                    sortedMap.g(comparable, value);
                    return true;
                }
                return false;
            default:
                return super.add(obj);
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
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                Object obj2 = sortedMap.get(entry.getKey());
                Object value = entry.getValue();
                // The identity check lets a null stored value match a null entry value.
                if (obj2 == value) {
                    return true;
                }
                return obj2 != null && obj2.equals(value);
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayMapEntryIterator((ArrayMap) this.map);
            default:
                return new EntryIterator((SmallSortedMap) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // A key is removed only when it maps to an equal value, so an entry holding an
                // outdated value leaves the current mapping in place.
                if (contains(entry)) {
                    SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                    Object key = entry.getKey();
                    sortedMap.remove(key);
                    return true;
                }
                return false;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // For kind 0, size is read from the field h.
                return ((ArrayMap) this.map).h;
            default:
                return ((SmallSortedMap) this.map).size();
        }
    }
}

// Stand-in for kotlin.jvm.internal.markers.KMutableIterator, used only by the copied library code in CollectionIterator.
package unnamed;

public interface IndexedSource {
}

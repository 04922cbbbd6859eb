// Stand-in for an unidentified Compose interface, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface KeyedElementFilter {
    void e(MappingScatterSet mappings);

    boolean i(Object first, Object second);
}

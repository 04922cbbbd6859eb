// Stand-in for an unidentified Compose key mapper, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface KeyMapper {
    Object b(Object element);
}

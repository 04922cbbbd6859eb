// Stand-in for an unidentified Compose key mapper, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface l51 {
    Object b(Object element);
}

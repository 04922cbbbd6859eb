// Stand-in for coil's HardwareBitmapService, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface gs0 {
    boolean l(ze2 size);

    boolean f();
}

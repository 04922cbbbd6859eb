// Stand-in for coil's HardwareBitmapService, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface HardwareBitmapService {
    boolean l(Size size);

    boolean f();
}

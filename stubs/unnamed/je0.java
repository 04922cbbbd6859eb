// Stand-in for coil's ErrorResult, used only by the copied library code in MediaFileOperations.
package unnamed;

public class je0 {
    public je0(Object image, tv0 request, Throwable throwable) {
    }
}

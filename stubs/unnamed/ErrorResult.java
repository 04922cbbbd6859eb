// Stand-in for coil's ErrorResult, used only by the copied library code in MediaFileOperations.
package unnamed;

public class ErrorResult {
    public ErrorResult(Object image, ImageRequest request, Throwable throwable) {
    }
}

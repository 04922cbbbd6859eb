// Stand-in for the EditProcessor's command-to-string lambda, used only by the copied library code in MediaFileOperations.
package unnamed;

public final class v {
    public v(xb0 command, Object processor) {
    }
}

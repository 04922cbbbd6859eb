// Stand-in for coil's NullRequestDataException, used only by the copied library code in MediaFileOperations.
package unnamed;

public class jm1 extends RuntimeException {
}

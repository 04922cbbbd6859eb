// Stand-in for coil's Size, used only by the copied library code in MediaFileOperations.
package unnamed;

public class ze2 {
    public x50 a;
    public x50 b;
}

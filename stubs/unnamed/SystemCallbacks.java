// Stand-in for coil's SystemCallbacks (j = isOnline), used only by the copied library code in MediaFileOperations.
package unnamed;

public class SystemCallbacks {
    public boolean j;

    public void a() {
    }
}

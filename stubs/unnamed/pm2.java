// Stand-in for coil's SystemCallbacks (j = isOnline), used only by the copied library code in MediaFileOperations.
package unnamed;

public class pm2 {
    public boolean j;

    public void a() {
    }
}

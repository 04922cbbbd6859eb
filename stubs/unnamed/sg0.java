// Stand-in for Room's connection manager, used only by the copied library code in MediaFileOperations.
package unnamed;

public class sg0 {
    public boolean b;
    public boolean c;
    public Object d;
    public Object e;

    public static void a(p52 connection) {
    }

    public void b(p52 connection) {
    }
}

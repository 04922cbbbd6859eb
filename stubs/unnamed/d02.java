// Stand-in for Room's pooled connection wrapper (b = the raw connection), used only by the copied library code in ImportWorker.
package unnamed;

public class d02 {
    public p52 b() {
        return null;
    }
}

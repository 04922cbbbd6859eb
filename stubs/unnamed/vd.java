// Stand-in for the Room block run on a raw connection, used only by the copied library code in ImportWorker.
package unnamed;

public interface vd {
    Object l(p52 connection);
}

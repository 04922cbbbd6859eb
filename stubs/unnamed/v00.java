// Stand-in for DataStore's Data state (a = version), used only by the copied library code in ImportWorker.
package unnamed;

public class v00 implements cj2 {
    public int a;
}

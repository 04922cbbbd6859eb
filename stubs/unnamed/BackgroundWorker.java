// Stand-in for androidx.work.ListenableWorker, used only by the copied library code in AppUtils.
package unnamed;

public abstract class BackgroundWorker {
    public boolean used;
}

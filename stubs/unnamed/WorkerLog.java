// Stand-in for WorkManager's WorkerWrapper TAG, used only by the copied library code in WorkerRunJob.
package unnamed;

public final class WorkerLog {
    public static String TAG;
}

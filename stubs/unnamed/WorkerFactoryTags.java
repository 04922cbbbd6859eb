// Stand-in for androidx.work.WorkerFactory's log tag, used only by the copied library code in AppUtils.
package unnamed;

public final class WorkerFactoryTags {
    public static String TAG;
}

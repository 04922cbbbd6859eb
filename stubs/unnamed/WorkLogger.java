// Stand-in for androidx.work.Logger, used only by the copied library code in WorkerRunJob and AppUtils.
package unnamed;

public class WorkLogger {
    public static WorkLogger get() {
        return null;
    }

    public void error(String tag, String message, Throwable throwable) {
    }
}

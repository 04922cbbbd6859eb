// Stand-in for androidx.work.WorkerFactory, used only by the copied library code in AppUtils.
package unnamed;

public interface WorkerSource {
}

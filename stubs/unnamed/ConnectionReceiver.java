// Stand-in for Room's connection receiver of a transaction block, used only by the copied library code in ImportWorker.
package unnamed;

public interface ConnectionReceiver {
}

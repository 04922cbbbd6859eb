// Stand-in for the block of kotlinx.coroutines.runInterruptible, used only by the copied library code in ImportWorker.
package unnamed;

public interface InterruptibleBlock {
    Object a();
}

// Stand-in for kotlin.collections.ArrayDeque, used only by the copied library code in TaskQueueDispatcher.
package unnamed;

public final class ke {
    public void addLast(Object element) {
    }

    public boolean isEmpty() {
        return false;
    }

    public Object removeFirst() {
        return null;
    }
}

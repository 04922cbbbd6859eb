// Stand-in for the session holder of Compose's SessionMutex, used only by the copied library code in ImportWorker.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class SessionMutexHolder {
    public AtomicReference b;
}

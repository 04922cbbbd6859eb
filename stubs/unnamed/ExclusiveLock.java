// Stand-in for Room's ExclusiveLock and its ProcessLock, used only by the copied library code in MediaFileOperations.
package unnamed;

import java.util.concurrent.locks.Lock;

public class ExclusiveLock {
    public Lock a;
    public FileLock b;

    public ExclusiveLock(String path, boolean processLock) {
    }

    public static class FileLock {
        public Object h;

        public void f() {
        }
    }
}

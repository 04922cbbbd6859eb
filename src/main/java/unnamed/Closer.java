package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** kotlin's use{} ending: closes after a failure, keeping a close failure as suppressed. */
public final class Closer {
    private Closer() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}

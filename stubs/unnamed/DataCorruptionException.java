// Stand-in for androidx.datastore.core.CorruptionException, used only by the copied library code in AppUtils.
package unnamed;

import java.io.IOException;

public class DataCorruptionException extends IOException {
    public DataCorruptionException(String message, Throwable cause) {
    }
}

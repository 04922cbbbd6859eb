/*
 * Two Java-callable names for kotlin's InputStream.copyTo; each copies input to output in chunks
 * of bufferSize bytes, returns the number of bytes copied and leaves both streams open.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin's InputStream.copyTo under the names the code calls. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copy(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}

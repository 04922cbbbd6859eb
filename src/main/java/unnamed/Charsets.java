package unnamed;

import java.nio.charset.Charset;

/** kotlin's default charset for bytes-to-text (UTF-8). */
public final class Charsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}

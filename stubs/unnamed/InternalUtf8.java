// Stand-in for protobuf's Internal.UTF_8, used only by the copied library code in TextFormatPrinter.
package unnamed;

import java.nio.charset.Charset;

public abstract class InternalUtf8 extends Charset {
    public static InternalUtf8 a;

    protected InternalUtf8() {
        super("UTF-8", null);
    }
}

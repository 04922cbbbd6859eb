// Stand-in for protobuf's Internal.UTF_8, used only by the copied library code in TextFormatPrinter.
package unnamed;

import java.nio.charset.Charset;

public abstract class qz0 extends Charset {
    public static qz0 a;

    protected qz0() {
        super("UTF-8", null);
    }
}

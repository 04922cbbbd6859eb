// Stand-in for protobuf's GeneratedMessageLite, used only by the copied library code in TextFormatPrinter.
package unnamed;

import java.lang.reflect.Method;

public class GeneratedMessageLite extends AbstractMessageLite {
    public UnknownFieldSetLite unknownFields;

    public static Object e(Method method, Object target) {
        return null;
    }

    public Object c(int method) {
        return null;
    }
}

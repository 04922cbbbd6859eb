// Stand-in for protobuf's TextFormatEscaper, used only by the copied library code in TextFormatPrinter.
package unnamed;

public final class wd1 {
    public static String k(om bytes) {
        return null;
    }
}

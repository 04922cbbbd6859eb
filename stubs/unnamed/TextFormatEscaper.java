// Stand-in for protobuf's TextFormatEscaper, used only by the copied library code in TextFormatPrinter.
package unnamed;

public final class TextFormatEscaper {
    public static String k(ByteString bytes) {
        return null;
    }
}

// Stand-in for protobuf's ByteString, used only by the copied library code in TextFormatPrinter.
package unnamed;

public class ByteString {
    public static ByteString h;

    public ByteString(byte[] bytes) {
    }
}

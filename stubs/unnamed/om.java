// Stand-in for protobuf's ByteString, used only by the copied library code in TextFormatPrinter.
package unnamed;

public class om {
    public static om h;

    public om(byte[] bytes) {
    }
}

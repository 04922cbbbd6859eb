// Stand-in for okio.ByteString.Companion.encodeUtf8, used only by the copied library code in Base64Tables.
package unnamed;

public final class ByteSequences {
    public static ByteSequence encodeUtf8(String text) {
        return null;
    }
}

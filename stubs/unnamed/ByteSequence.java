// Stand-in for okio.ByteString, used only by the copied library code in Base64Tables.
package unnamed;

public class ByteSequence {
    public static ByteSequence EMPTY;
    public byte[] bytes;
}

/*
 * STANDARD holds the UTF-8 bytes of the standard base64 alphabet, so entry i is the character for
 * 6-bit value i, 0 to 63.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] STANDARD;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        STANDARD = ByteSequences.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        ByteSequences.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

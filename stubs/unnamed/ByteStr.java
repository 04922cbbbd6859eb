// Stand-in for protobuf's ByteString, used only by the copied library code in AppUtils.
package unnamed;

public abstract class ByteStr {
    public static ByteStr copyFrom(byte[] bytes, int offset, int size) {
        return null;
    }

    public int size() {
        return 0;
    }

    public void copyTo(int size, byte[] target) {
    }
}

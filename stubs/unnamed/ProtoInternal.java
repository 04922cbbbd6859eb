// Stand-in for protobuf's Internal, used only by the copied library code in AppUtils.
package unnamed;

public final class ProtoInternal {
    public static byte[] EMPTY_BYTE_ARRAY;
}

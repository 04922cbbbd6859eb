// Stand-in for protobuf-lite's MessageLite, used only by the copied library code in AppUtils.
package unnamed;

public interface ProtoMessage {
    int getSerializedSize(Object schema);

    void writeTo(CodedOutput output);
}

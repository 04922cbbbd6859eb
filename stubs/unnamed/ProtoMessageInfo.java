// Stand-in for protobuf-lite's MessageInfo, used only by the copied library code in AppUtils.
package unnamed;

public interface ProtoMessageInfo {
}

// Stand-in for protobuf-lite's ProtobufList of strings, used only by the copied library code in AppUtils.
package unnamed;

public interface ProtoStringList extends Iterable {
}

// Stand-in for protobuf-lite's MessageInfoFactory, used only by the copied library code in AppUtils.
package unnamed;

public interface MessageInfoSource {
    ProtoMessageInfo messageInfoFor(Class cls);

    boolean isSupported(Class cls);
}

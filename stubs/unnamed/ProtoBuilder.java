// Stand-in for protobuf-lite's GeneratedMessageLite.Builder, used only by the copied library code in AppUtils.
package unnamed;

public abstract class ProtoBuilder {
    public Object instance;

    public void copyOnWrite() {
    }

    public Object build() {
        return null;
    }
}

// Stand-in for protobuf-lite's GeneratedMessageLite, used only by the copied library code in AppUtils.
package unnamed;

public abstract class ProtoMessageLite {
    public static ProtoMessageLite defaultInstanceFor(Class cls) {
        return null;
    }

    public Object dynamicMethod(int method) {
        return null;
    }
}

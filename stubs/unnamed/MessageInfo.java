// Stand-in for protobuf's MessageInfo, used only by the copied library code in ClassRegistry.
package unnamed;

public interface MessageInfo {
}

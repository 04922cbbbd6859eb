// Stand-in for protobuf's MessageLite, used only by the copied library code in AbstractMessageBuilder.
package unnamed;

public interface MessageLite {
}

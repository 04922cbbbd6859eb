// Stand-in for protobuf's MessageLite.Builder, used only by the copied library code in AbstractMessageBuilder.
package unnamed;

public interface MessageLiteBuilder {
}

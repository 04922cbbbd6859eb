// Stand-in for protobuf's AbstractMessageLite, used only by the copied library code in TextFormatPrinter.
package unnamed;

public class AbstractMessageLite {
}

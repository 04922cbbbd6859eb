// Stand-in for protobuf's UnknownFieldSetLite, used only by the copied library code in TextFormatPrinter.
package unnamed;

public final class UnknownFieldSetLite {
    public int a;
    public int[] b;
    public Object[] c;
}

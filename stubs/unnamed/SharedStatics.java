// Stand-in for Compose statics (VectorConvertersKt converters, a node registry), used only by the copied library code in CaseFunction and WeightTable.
package unnamed;

public final class SharedStatics {
    public static ValueConverter intConverter;
    public static ValueConverter intSizeConverter;
    public static ValueConverter intOffsetConverter;
    public static ValueConverter floatConverter;
    public static ValueConverter rectConverter;
    public static ValueConverter sizeConverter;
    public static ValueConverter offsetConverter;
    public static ValueConverter dpConverter;
    public static ValueConverter dpOffsetConverter;

    public static void register(TreeNode node) {
    }
}

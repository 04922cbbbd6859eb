// Stand-in for an unidentified Compose value holding a packed long, used only by the copied library code in CaseFunction.
package unnamed;

public interface PackedValueSource {
    long packedValue();
}

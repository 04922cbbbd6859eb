// Stand-in for an unidentified Compose helper, used only by the copied library code in CaseFunction.
package unnamed;

public final class NodeConverters {
    public static Object convert(SourceNode node) {
        return null;
    }
}

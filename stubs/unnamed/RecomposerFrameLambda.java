// Stands in for the frame lambda of Compose's Recomposer, compile-only.
package unnamed;

public class RecomposerFrameLambda {
    public RecomposerFrameLambda(Object owner, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
    }
}

// Stand-in for androidx.core.graphics.Insets and an R8-merged Compose edge-values holder, used only by the copied library code in IndexedHandler and AppUtils.
package unnamed;

public class EdgeValues {
    public EdgeValues(float left, float top, float right, float bottom) {
    }

    public Object toPlatform() {
        return null;
    }
}

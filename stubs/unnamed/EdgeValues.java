// Stand-in for androidx.core.graphics.Insets, used only by the copied library code in IndexedHandler.
package unnamed;

public class EdgeValues {
    public Object toPlatform() {
        return null;
    }
}

// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29, used only by the copied library code in IndexedHandler.
package unnamed;

public abstract class HandlerBase {
    public Object target;

    public HandlerBase() {
    }

    public HandlerBase(SourceState state) {
    }

    public abstract void setEntry(int type, EdgeValues values);
}

/*
 * setEntry maps the index through TypeMapper and passes it, together with the platform form of the
 * values, to PlatformCalls.apply on the inherited target.
 */
package unnamed;

public class IndexedHandler extends HandlerBase {
    public IndexedHandler() {
    }

    @Override
    public void setEntry(int i, EdgeValues values) {
        PlatformCalls.apply(target, TypeMapper.map(i), values.toPlatform());
    }

    public IndexedHandler(SourceState state) {
        super(state);
    }
}

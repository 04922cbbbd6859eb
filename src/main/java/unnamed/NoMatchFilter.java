/*
 * Filter that rejects every element and has no value, so getValue always throws.
 */
package unnamed;

public final class NoMatchFilter extends Filter {
    public static final NoMatchFilter INSTANCE = new NoMatchFilter();

    @Override
    public final boolean matches(Element element) {
        return false;
    }

    @Override
    public final Object getValue() {
        throw new IllegalStateException("");
    }
}

// Stand-in for Compose ui's ModifierLocalMap, used only by the copied library code in NoMatchFilter.
package unnamed;

public abstract class Filter {
    public abstract boolean matches(Element element);

    public abstract Object getValue();
}

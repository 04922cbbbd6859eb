// Stand-in for Compose ui's ModifierLocal, used only by the copied library code in NoMatchFilter.
package unnamed;

public interface Element {
}

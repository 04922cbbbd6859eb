// Stand-in for an unidentified library interface, used only by the copied library code in AbstractListener.
package unnamed;

public interface LibraryListener {
}

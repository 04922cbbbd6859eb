package unnamed;

/**
 * Adds nothing to LibraryListener; concrete subclasses supply its methods.
 */
public abstract class AbstractListener implements LibraryListener {
}

package unnamed;

/**
 * Adds nothing to ho2; concrete subclasses supply its methods.
 */
public abstract class AbstractListener implements ho2 {
}

// Stands in for Compose's MovableContentStateReference, compile-only.
package unnamed;

public class MovableContentStateReference {
}

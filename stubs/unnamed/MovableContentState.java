// Stands in for Compose's MovableContentState, compile-only.
package unnamed;

public class MovableContentState {
}

// Stand-in for an unidentified Compose type, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public interface BlockArgument {
}

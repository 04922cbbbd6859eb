// Stand-in for an unidentified Compose class, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public interface gs1 {
    Object e(hu2 value, yo0 block);
}

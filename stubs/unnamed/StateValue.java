// Stands in for a Compose runtime state value, compile-only.
package unnamed;

public class StateValue {
    public StateValue(int kind) {
    }
}

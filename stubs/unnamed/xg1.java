// Stands in for a Compose runtime state value, compile-only.
package unnamed;

public class xg1 {
    public xg1(int kind) {
    }
}

/*
 * Holds one shared, stateless instance in the static field instance.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue instance = new UnitValue();
}

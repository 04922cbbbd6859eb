// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy, used only by the copied library code in AppUtils.
package unnamed;

public interface EquivalencePolicy {
    boolean areEquivalent(Object a, Object b);
}

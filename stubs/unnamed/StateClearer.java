// Stand-in for a Compose runtime state clearer, used only by the copied library code in AppUtils.
package unnamed;

public interface StateClearer {
    void clearState(ClearableState state);
}

// Stand-in for a clearable Compose runtime state, used only by the copied library code in AppUtils.
package unnamed;

public interface ClearableState {
    void clear();
}

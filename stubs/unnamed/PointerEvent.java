// Stand-in for Compose ui's pointer event (g = changes), used only by the copied library code in MediaFileOperations.
package unnamed;

public class PointerEvent {
    public Object g;
}

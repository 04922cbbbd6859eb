// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange, used only by the copied library code in MediaFileOperations.
package unnamed;

public class PointerInputChange {
    public long a;
    public boolean h;
}

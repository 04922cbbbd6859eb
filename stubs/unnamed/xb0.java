// Stand-in for androidx.compose.ui.text.input.EditCommand, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface xb0 {
    void a(yb0 buffer);
}

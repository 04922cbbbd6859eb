// Stand-in for androidx.compose.ui.text.input.EditCommand, used only by the copied library code in MediaFileOperations.
package unnamed;

public interface EditCommand {
    void a(EditingBuffer buffer);
}

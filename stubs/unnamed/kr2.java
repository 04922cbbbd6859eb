// Stand-in for androidx.compose.ui.text.input.TextFieldValue, used only by the copied library code in MediaFileOperations.
package unnamed;

public class kr2 {
    public long b;

    public kr2(gc text, long selection, Object composition) {
    }
}

// Stand-in for androidx.compose.ui.text.input.EditingBuffer, used only by the copied library code in MediaFileOperations.
package unnamed;

public class EditingBuffer {
    public Text a;
    public int b;
    public int c;

    public Object c() {
        return null;
    }

    public static class Text {
        public int b() {
            return 0;
        }
    }
}

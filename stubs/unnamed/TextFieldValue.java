// Stand-in for androidx.compose.ui.text.input.TextFieldValue, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public class TextFieldValue {
    public long b;

    public TextFieldValue(AnnotatedString text, long selection, Object composition) {
    }
}

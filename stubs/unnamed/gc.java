// Stand-in for androidx.compose.ui.text.AnnotatedString, used only by the copied library code in MediaFileOperations.
package unnamed;

public class gc {
    public gc(String text) {
    }
}

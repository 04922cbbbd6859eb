// Stand-in for the EditProcessor's command-to-string lambda, used only by the copied library code in MediaFileOperations.
package unnamed;

public final class EditCommandToString {
    public EditCommandToString(EditCommand command, Object processor) {
    }
}

// Stand-in for an array map of androidx.collection, used only by the copied library code in MapEntryView.
package unnamed;

public class ArrayMap {
    public int h;
}

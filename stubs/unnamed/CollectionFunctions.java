// Stand-in for kotlin.collections.CollectionsKt (plus, joinTo), used only by the copied library code in MediaFileOperations.
package unnamed;

import java.util.List;

public final class CollectionFunctions {
    public static List<Object> R0(Object element, List list) {
        return null;
    }

    public static void L0(List list, StringBuilder builder, String separator, EditCommandToString transform, int mask) {
    }
}

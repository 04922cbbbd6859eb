// Stand-in for an unidentified Compose interface, used only by the copied library code in MediaFileOperations.
package unnamed;

import java.util.List;

public interface ItemListSource {
    List<Object> a(Integer index);

    boolean g();
}

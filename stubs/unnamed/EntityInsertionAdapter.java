// Stand-in for androidx.room.EntityInsertionAdapter, used only by the copied library code in MediaFileOperations.
package unnamed;

import androidx.work.impl.model.Preference;

public class EntityInsertionAdapter {
    public void g(Preference entity) {
    }
}

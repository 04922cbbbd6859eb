// Stand-in for coil's ImageRequest, used only by the copied library code in MediaFileOperations.
package unnamed;

import android.graphics.Bitmap;

public class tv0 {
    public Object a;
    public Bitmap.Config d;
    public Object g;
    public Object h;
    public boolean i;
    public boolean j;
    public Object k;
    public Object l;
    public um m;
    public m72 t;
    public Object u;
    public Object w;
}

// Stand-in for coil's ImageRequest, used only by the copied library code in MediaFileOperations.
package unnamed;

import android.graphics.Bitmap;
import coil3.size.Scale;

public class ImageRequest {
    public Object a;
    public Bitmap.Config d;
    public Object g;
    public Object h;
    public boolean i;
    public boolean j;
    public Object k;
    public Object l;
    public CachePolicy m;
    public Scale t;
    public Object u;
    public Object w;
}

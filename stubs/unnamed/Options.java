// Stand-in for coil's Options, used only by the copied library code in MediaFileOperations.
package unnamed;

import android.graphics.Bitmap;

public class Options {
    public Object a;
    public Bitmap.Config b;
    public Object c;
    public Object d;
    public Object e;
    public boolean f;
    public boolean g;
    public boolean h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public CachePolicy o;

    public Options(Object a, Bitmap.Config b, Object c, Object d, Object e, boolean f, boolean g, boolean h, Object i,
            Object j, Object k, Object l, Object m, Object n, CachePolicy o) {
    }
}

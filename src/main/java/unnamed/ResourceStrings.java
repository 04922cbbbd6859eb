package unnamed;

import android.content.Context;

/** The app's strings for code that has no Context at hand; appContext is set by PasseurApp.attachBaseContext. */
public final class ResourceStrings {
    public static Context appContext;

    private ResourceStrings() {
    }

    public static String get(int id, Object... args) {
        return args.length == 0 ? appContext.getString(id) : appContext.getString(id, args);
    }
}

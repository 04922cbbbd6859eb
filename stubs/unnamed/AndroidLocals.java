// Stand-in for AndroidCompositionLocals (LocalConfiguration, LocalContext), used only by the copied library code in CaseFunction.
package unnamed;

public final class AndroidLocals {
    public static LocalKey configuration;
    public static LocalKey context;
}

// Stand-in for Compose ui's draw-scope defaults, used only by the copied library code in AppUtils.
package unnamed;

public interface DrawEnvironment {
    ScreenDensity getDefaultValue();

    LayoutDir getLayoutDirection();

    long getUnspecifiedSize();
}

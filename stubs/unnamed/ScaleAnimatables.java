// Stand-in for an unidentified Compose class holding two Animatables, used only by the copied library code in ScaleAnimationCoroutine.
package unnamed;

public class ScaleAnimatables {
    public Object x;
    public Object y;
    public Object v;
    public boolean w;
}

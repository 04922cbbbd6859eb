// Stand-in for an unidentified library class with a status, used only by the copied library code in CaseFunction.
package unnamed;

public class StatusHolder {
    public int status;
}

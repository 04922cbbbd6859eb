// Stand-in for an unidentified Compose scope, used only by the copied library code in CaseFunction.
package unnamed;

public interface ConfigScope {
}

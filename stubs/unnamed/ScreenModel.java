// Stand-in for navigation-compose's DialogNavigator and its NavigatorState, used only by the copied library code in InstallWorker (variant 1).
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public class ScreenModel {
    public NavigatorState getState() {
        return null;
    }

    public static class NavigatorState {
        public Transitions transitions;

        public void finish(Object entry) {
        }
    }

    public static class Transitions {
        public StateFlow flow;
    }
}

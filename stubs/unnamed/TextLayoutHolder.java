// Stand-in for Compose foundation's TextLayoutResultProxy (result.layoutInput.text.text), used only by the copied library code in AppUtils.
package unnamed;

public class TextLayoutHolder {
    public Result result;

    public static class Result {
        public Input layoutInput;
    }

    public static class Input {
        public Text text;
    }

    public static class Text {
        public String text;
    }
}

// Stand-in for an R8-merged library comparator, used only by the copied library code in AppUtils's static fields.
package unnamed;

public final class ListOrder {
    public ListOrder(int kind) {
    }
}

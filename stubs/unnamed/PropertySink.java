// Stand-in for an unidentified Compose property receiver, used only by the copied library code in CaseFunction.
package unnamed;

public interface PropertySink {
    void put(Object key, Object value);

    PackedValueSource source();
}

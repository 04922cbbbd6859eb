/*
 * Builds a fixed map from nine converters to float weights. The float converter gets 0.01 and the
 * two dp converters get 0.4, while the integer, rect, size and offset converters keep 1.0.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class WeightTable {
    public static final Map<ValueConverter, Float> WEIGHTS;

    static {
        ValuePair[] pairs = {
            new ValuePair(SharedStatics.intConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.intSizeConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.intOffsetConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.floatConverter, Float.valueOf(0.01f)),
            new ValuePair(SharedStatics.rectConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.sizeConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.offsetConverter, Float.valueOf(1.0f)),
            new ValuePair(SharedStatics.dpConverter, Float.valueOf(0.4f)),
            new ValuePair(SharedStatics.dpOffsetConverter, Float.valueOf(0.4f))
        };

        // The map is sized through capacityFor for the nine pairs, and LinkedHashMap keeps
        // iteration in the same order as the pairs array.
        LinkedHashMap weights = new LinkedHashMap(MapHelpers.capacityFor(9));
        MapHelpers.putPairs(weights, pairs);

        WEIGHTS = weights;
    }
}

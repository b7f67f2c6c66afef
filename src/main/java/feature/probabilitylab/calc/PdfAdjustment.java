package feature.probabilitylab.calc;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The changes that the user made to a density: the new weight of each price point changed.
 */
public class PdfAdjustment {

    private final Map<PricePoint, Double> m_changes;

    public PdfAdjustment(Map<PricePoint, Double> changes) {
        m_changes = new LinkedHashMap<PricePoint, Double>(changes);
    }

    public Map<PricePoint, Double> getChanges() {
        return Collections.unmodifiableMap(m_changes);
    }
}

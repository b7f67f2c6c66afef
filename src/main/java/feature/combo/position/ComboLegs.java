package feature.combo.position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jfix.ComboKey;

/**
 * The legs of a combo position, by contract id in the order of the combo definition.
 */
public class ComboLegs {
    private final List<Integer> conIds;

    public ComboLegs(List<Integer> conIds) {
        this.conIds = Collections.unmodifiableList(new ArrayList<Integer>(conIds));
    }

    public List<Integer> getConIds() {
        return conIds;
    }

    /**
     * The key of the combo market, named by the leg ids; unless in definition order, the ids are
     * sorted, so that the same legs give one key whatever their order.
     */
    public ComboKey key(boolean inDefinitionOrder) {
        List<Integer> ids = new ArrayList<Integer>(conIds);
        if (!inDefinitionOrder) {
            Collections.sort(ids);
        }
        StringBuilder label = new StringBuilder();
        for (Integer id : ids) {
            if (label.length() > 0) {
                label.append('/');
            }
            label.append(id);
        }
        return new ComboKey(label.toString());
    }

    @Override
    public String toString() {
        return "legs" + conIds;
    }
}

package feature.combo.position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    @Override
    public String toString() {
        return "legs" + conIds;
    }
}

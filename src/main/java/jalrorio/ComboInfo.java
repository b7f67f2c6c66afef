package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elrelin.ComboLeg;

/**
 * The legs of a combo security, in their order.
 */
public class ComboInfo {
    private final List<ComboLeg> m_legs;

    public ComboInfo(List<ComboLeg> legs) {
        m_legs = Collections.unmodifiableList(new ArrayList<ComboLeg>(legs));
    }

    public List<ComboLeg> getLegList() {
        return m_legs;
    }
}

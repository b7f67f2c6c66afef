package feature.evrule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rules by which an instrument's economic value is worked out.
 */
public class EconomicValueTypes {

    private final List<EvRule> m_rules;

    public EconomicValueTypes(Collection<? extends EvRule> rules) {
        m_rules = new ArrayList<EvRule>(rules);
    }

    /**
     * True for no types at all, so the value is taken as it is.
     */
    public static boolean isEmpty(EconomicValueTypes types) {
        return types == null || types.m_rules.isEmpty();
    }
}

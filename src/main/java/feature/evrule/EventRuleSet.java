package feature.evrule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The rules that are in force; an instrument matches when one of them applies to it.
 */
public class EventRuleSet {

    private final List<EvRule> m_rules;

    public EventRuleSet(Collection<? extends EvRule> rules) {
        m_rules = new ArrayList<EvRule>(rules);
    }

    public boolean matches(MarketDataContract contract, String ticker) {
        for (EvRule rule : m_rules) {
            if (rule.matches(contract, ticker)) {
                return true;
            }
        }
        return false;
    }
}

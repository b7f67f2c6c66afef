package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * A contract that a preview may not trade, with the tags that say why.
 */
public class RestrictedItem {
    private final MarketDataContract m_contract;
    private final List<String> m_tags;

    public RestrictedItem(MarketDataContract contract, List<String> tags) {
        m_contract = contract;
        m_tags = Collections.unmodifiableList(new ArrayList<String>(tags));
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public List<String> getTags() {
        return m_tags;
    }
}

package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

/**
 * A contract that a preview may not trade, with the tags that say why.
 */
public class RestrictedItem {
    private final Contract2 m_contract;
    private final List<String> m_tags;

    public RestrictedItem(Contract2 contract, List<String> tags) {
        m_contract = contract;
        m_tags = Collections.unmodifiableList(new ArrayList<String>(tags));
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public List<String> getTags() {
        return m_tags;
    }
}

package feature.description;

import java.util.HashSet;
import java.util.Set;

import trader.common.tag.ActionTag;

/**
 * What a description of a contract is asked for: the fields it may hold, and whether the data of
 * the contract has all arrived.
 */
public class DescriptionContext {
    private final Set<String> m_allowed = new HashSet<String>();
    private volatile boolean m_complete;

    /**
     * @param allowed the labels of the fields the description may hold; none for every field
     */
    public DescriptionContext(ActionTag... allowed) {
        for (ActionTag tag : allowed) {
            m_allowed.add(tag.getKey());
        }
    }

    /**
     * @return true if a field with the label may be added
     */
    public boolean allows(ActionTag label) {
        return m_allowed.isEmpty() || label == null || m_allowed.contains(label.getKey());
    }

    public boolean isComplete() {
        return m_complete;
    }

    public void setComplete(boolean complete) {
        m_complete = complete;
    }
}

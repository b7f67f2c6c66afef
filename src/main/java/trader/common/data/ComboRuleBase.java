package trader.common.data;

import java.util.Set;

import jfix.InstrumentDetails;

/**
 * A rule for building a combo across two exchanges: the primary exchange, whose templates it
 * matches, and the secondary one.
 */
public abstract class ComboRuleBase
{
    private final String m_primary;
    private final String m_secondary;
    private final boolean m_smartRouted;

    protected ComboRuleBase(String primary, String secondary, boolean smartRouted)
    {
        m_primary = primary;
        m_secondary = secondary;
        m_smartRouted = smartRouted;
    }

    public String getPrimary()
    {
        return m_primary;
    }

    public String getSecondary()
    {
        return m_secondary;
    }

    public boolean isSmartRouted()
    {
        return m_smartRouted;
    }

    /** The rule's name: the primary exchange, and the secondary one after a slash. */
    public String getName()
    {
        return m_secondary == null || m_secondary.isEmpty() ? m_primary : m_primary + "/" + m_secondary;
    }

    /** Whether the rule takes contracts of the security type; the base rule takes all. */
    public boolean matchesSecType(InstrumentDetails secType)
    {
        return true;
    }

    /** Whether the rule applies: its primary exchange is among the templates and it takes the type. */
    public boolean matches(Set<String> primaryTemplates, InstrumentDetails secType)
    {
        return primaryTemplates.contains(m_primary) && matchesSecType(secType);
    }
}

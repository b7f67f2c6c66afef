package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalrotor.def.AccountSpec;

/**
 * What a preview of orders was made for: the account, whether it divests, whether it may trade,
 * and the warnings and restricted contracts that checking it found.
 */
public class PreviewContext {
    /** The kind of items that are contracts the preview may not trade. */
    public static final String RESTRICTED = "RESTRICTED";

    private final AccountSpec m_account;
    private final boolean m_divest;
    private final boolean m_allowsTrade;
    private final boolean m_volatilityAdjustable;
    private final List<String> m_warnings;
    private final List<RestrictedItem> m_restricted;

    public PreviewContext(AccountSpec account, boolean divest, boolean allowsTrade, boolean volatilityAdjustable,
            List<String> warnings, List<RestrictedItem> restricted) {
        m_account = account;
        m_divest = divest;
        m_allowsTrade = allowsTrade;
        m_volatilityAdjustable = volatilityAdjustable;
        m_warnings = Collections.unmodifiableList(new ArrayList<String>(warnings));
        m_restricted = Collections.unmodifiableList(new ArrayList<RestrictedItem>(restricted));
    }

    public AccountSpec getAccount() {
        return m_account;
    }

    public boolean isDivest() {
        return m_divest;
    }

    public boolean allowsTrade() {
        return m_allowsTrade;
    }

    public boolean isVolatilityAdjustable() {
        return m_volatilityAdjustable;
    }

    public List<String> getWarnings() {
        return m_warnings;
    }

    public boolean hasRestrictions() {
        return !m_restricted.isEmpty();
    }

    /**
     * The items of the kind; only RESTRICTED has any.
     */
    public List<RestrictedItem> getItems(String kind) {
        return RESTRICTED.equals(kind) ? m_restricted : Collections.<RestrictedItem>emptyList();
    }
}

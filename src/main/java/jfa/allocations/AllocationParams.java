package jfa.allocations;

import jalrotor.def.AccountSpec;

import jfix.AllocationAccount;

/**
 * How an advisor order is allocated to accounts: to an account, or to a group of accounts by a
 * method (such as percent change) of a profile, with the percentage for percent-based methods.
 */
public class AllocationParams {
    /** The allocation method that takes a percentage. */
    public static final String PCT_CHANGE = "PctChange";

    private AllocationAccount m_account;
    private AccountSpec m_spec;
    private String m_group;
    private String m_method;
    private String m_profile;
    private String m_userName;
    private String m_percentage;
    private boolean m_enabled;

    public AllocationAccount getAccount() {
        return m_account;
    }

    /** The code of the account; null without one. */
    public String getAccountCode() {
        return m_account == null ? null : m_account.getCode();
    }

    public AccountSpec getSpec() {
        return m_spec;
    }

    public String getGroup() {
        return m_group;
    }

    public String getMethod() {
        return m_method;
    }

    public String getProfile() {
        return m_profile;
    }

    public String getUserName() {
        return m_userName;
    }

    /** The percentage, as the user typed it, such as "25" or "25%". */
    public String getPercentage() {
        return m_percentage;
    }

    public void setPercentage(String percentage) {
        m_percentage = percentage;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    /** What a selector of allocations shows as chosen: the group, else the profile. */
    public Object getSelection() {
        return m_group != null ? m_group : m_profile;
    }

    /** True when the method takes a percentage. */
    public boolean usesPercentages() {
        return PCT_CHANGE.equals(m_method);
    }

    /** Takes every value of the other params. */
    public void copyFrom(AllocationParams other) {
        m_account = other.m_account;
        m_spec = other.m_spec;
        m_group = other.m_group;
        m_method = other.m_method;
        m_profile = other.m_profile;
        m_userName = other.m_userName;
        m_percentage = other.m_percentage;
        m_enabled = other.m_enabled;
    }

    /** True for no params and for params that name no account, group or profile. */
    public static boolean isEmpty(AllocationParams params) {
        return params == null || (params.m_account == null && params.m_group == null && params.m_profile == null);
    }

    /** True for params that allocate: not empty, and with a percentage where the method needs one. */
    public static boolean isValid(AllocationParams params) {
        return !isEmpty(params) && (!params.usesPercentages() || params.m_percentage != null);
    }

    /** True for an account that is a group of accounts rather than one account. */
    public static boolean isAllocationGroup(AllocationAccount account) {
        return account != null && account.isGroup();
    }
}

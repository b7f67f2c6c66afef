package jclient;

import jfix.Entitlement;

/** The logged-in user's own account: its id, trading permission and default entitlement. */
public class Account {
    private volatile String m_id;
    private volatile Entitlement m_defaultEntitlement;
    private volatile boolean m_tradingAllowed;
    private final MobileSettings m_mobileSettings = new MobileSettings();

    public String getId() {
        return m_id;
    }

    /** True while the account application is not complete: the account has no id yet. */
    public boolean isPending() {
        String id = m_id;
        return id == null || id.isEmpty();
    }

    /** The name that the account is shown with: its alias when it has one, else its id. */
    public String getDisplayName() {
        String name = AppContext.getInstance().getAccountModel().aliasOf(m_id);
        return name != null ? name : m_id;
    }

    public boolean allowsTradingAction() {
        return m_tradingAllowed;
    }

    public Entitlement getDefaultEntitlement() {
        return m_defaultEntitlement;
    }

    /** What the session allows the account. */
    public Features getPermissions() {
        return AppContext.getInstance().getPermissions();
    }

    /** The account's attributes are held by the account itself. */
    public Account getAttributes() {
        return this;
    }

    /**
     * Takes the account attributes from the started session: the default account becomes this
     * account, and trading is allowed unless the session is read-only or not in trading mode.
     */
    public void initialize(AppContext context) {
        m_id = context.getAccountModel().getDefaultAccountId();
        m_tradingAllowed = !context.isReadOnly() && context.getMode() == ApplicationMode.TRADING;
    }

    public MobileSettings getMobileSettings() {
        return m_mobileSettings;
    }
}

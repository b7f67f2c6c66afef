package talrenex;

import ia.ValueSource;

import jalrotor.def.AccountSpec;

/**
 * Works out the values of one account from its two sources. Subclasses give the sources, the
 * owner that is told of changes and the values object; each update reports whether the value
 * changed.
 */
public abstract class AccountCalculator {
    private final AccountSpec m_account;
    private final int m_index;
    private final boolean m_primary;
    private AccountValues m_values;
    private double m_lastValue = Double.NaN;
    private double m_lastRatio = Double.NaN;

    protected AccountCalculator(AccountSpec account, int index, boolean primary) {
        m_account = account;
        m_index = index;
        m_primary = primary;
    }

    protected abstract ValueSource primarySource();

    protected abstract ValueSource secondarySource();

    protected abstract CalculatorOwner owner();

    protected abstract AccountValues createValues();

    /** False for a calculator whose values the user cannot change. */
    protected abstract boolean isEditable();

    /** Hears why an update brought no value. */
    protected abstract void onMessage(String message);

    public AccountSpec getAccount() {
        return m_account;
    }

    /** The values, created on first use. */
    public synchronized AccountValues values() {
        if (m_values == null) {
            m_values = createValues();
        }
        return m_values;
    }

    /**
     * Takes a new value of the account with the ratio of its secondary source; the owner is told
     * when the value or the ratio changed. Invalid values are reported as a message.
     */
    public boolean update(double value, double second, double third, double ratio) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            onMessage("No value for " + m_account + " (" + m_index + (m_primary ? ", primary)" : ")"));
            return false;
        }
        boolean changed;
        synchronized (this) {
            changed = Double.compare(value, m_lastValue) != 0 || Double.compare(ratio, m_lastRatio) != 0;
            m_lastValue = value;
            m_lastRatio = ratio;
        }
        if (changed) {
            CalculatorOwner owner = owner();
            if (owner != null) {
                owner.onValuesChanged(this);
            }
        }
        return changed;
    }
}

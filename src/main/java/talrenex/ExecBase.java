package talrenex;

import jalrotor.def.AccountSpec;

import jmarketrules.MarketValue;

import jutils.ResultCallback;

/**
 * A value entry of an account in one instrument, such as a currency; its name is the instrument.
 * Subclasses give the balance and the largest amount that may be used.
 */
public abstract class ExecBase implements ValueEntry, CurrencyBalance {
    private final String m_instrument;

    /** The entry of the instrument in the account of the spec. */
    protected ExecBase(AccountSpec spec, String instrument) {
        m_instrument = instrument;
    }

    public String getInstrument() {
        return m_instrument;
    }

    @Override
    public String getName() {
        return m_instrument;
    }

    /** The currency of the entry: its instrument. */
    @Override
    public String getCurrency() {
        return m_instrument;
    }

    public abstract MarketValue getBalance();

    /** The largest amount that may be used; Double.MAX_VALUE when there is no limit. */
    public abstract double getMaxAmount();

    public abstract void subscribe(ResultCallback<ExecContext> listener);

    public abstract void unsubscribe(ResultCallback<ExecContext> listener);
}

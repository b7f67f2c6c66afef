/*
 * Balance holder for one account and instrument, built on ExecBase. It keeps a market value
 * balance that is set from outside and reports amounts from it. The amount, equity and maximum
 * amount each fall back to a fixed value while no balance is set. Context subscriptions are not
 * supported, and those calls only log a warning.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import talrenex.ExecBase;
import talrenex.ExecContext;

import jmarketrules.MarketValue;

import jutils.ErrorLog;
import jutils.ResultCallback;

public class DpmbBalance
    extends
        ExecBase
{
    /**
     * Null until setBalance is called; the amount getters check for null before reading it.
     */
    private MarketValue balance;
    private MarketValue exchangeRate;

    @Override // ExecBase
    public MarketValue getBalance()
    {
        return balance;
    }

    /** The amount of the balance, 0 while none is known. */
    public double getAmount()
    {
        return balance != null ? balance.getValue() : 0;
    }

    /** The amount of the balance in its own currency; Double.MAX_VALUE while none is known. */
    public double getEquity()
    {
        return balance != null ? balance.getValue() : Double.MAX_VALUE;
    }

    public MarketValue getExchangeRate()
    {
        return exchangeRate;
    }

    public DpmbBalance(AccountSpec spec, String instrument)
    {
        super(spec, instrument);
    }

    public void setBalance(MarketValue balance)
    {
        this.balance = balance;
    }

    public boolean isBase()
    {
        return ErrorLog.equalsText(getInstrument(), "BASE");
    }

    @Override
    public String toString()
    {
        final StringBuilder text = new StringBuilder(100);
        text.append("DPMB: instrument=");
        text.append(getInstrument());
        text.append(" balance=");
        // A null balance or exchange rate appends the text "null", as StringBuilder.append does
        // for null objects.
        text.append(balance);
        text.append(" exchRate=");
        text.append(exchangeRate);
        return text.toString();
    }

    @Override // ExecBase
    public double getMaxAmount()
    {
        // Matches getEquity: the balance value, or Double.MAX_VALUE while none is set.
        return balance != null ? balance.getValue() : Double.MAX_VALUE;
    }

    @Override // ExecBase
    public void subscribe(ResultCallback<ExecContext> listener)
    {
        // The listener is neither stored nor called back.
        ErrorLog.warn("Invalid context");
    }

    @Override // ExecBase
    public void unsubscribe(ResultCallback<ExecContext> listener)
    {
        ErrorLog.warn("Invalid context");
    }
}

package trader.common.data.table;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.Instrument;

/**
 * A row of a data table that shows one instrument; a contract instrument also becomes the row's
 * contract, so that the row follows its market data while it is active.
 */
public class DataRow extends ClientContext
{
    private final Instrument m_instrument;

    public DataRow(Object owner, Instrument instrument)
    {
        super(owner);
        m_instrument = instrument;
        if (instrument instanceof MarketDataContract)
        {
            setContract((MarketDataContract) instrument);
        }
    }

    public Instrument getInstrument()
    {
        return m_instrument;
    }
}

package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elrelin.ComboLeg;

import jclient.AppContext;
import jclient.MarketDataContract;

/**
 * The legs of a combo security, in their order.
 */
public class ComboInfo {
    private final List<ComboLeg> m_legs;

    public ComboInfo(List<ComboLeg> legs) {
        m_legs = Collections.unmodifiableList(new ArrayList<ComboLeg>(legs));
    }

    public List<ComboLeg> getLegList() {
        return m_legs;
    }

    /**
     * The contract id of the underlying of the first leg whose contract the session knows (a leg
     * without an underlying is its own); 0 when no leg's contract is known.
     */
    public int getUnderlyingConid() {
        for (ComboLeg leg : m_legs) {
            MarketDataContract contract = AppContext.getInstance().getContracts().find(leg.getConid());
            if (contract != null) {
                return underlyingConid(contract);
            }
        }
        return 0;
    }

    /** The symbols of the underlyings of the legs whose contracts the session knows. */
    public UnderlyingNames getUnderlyingNames() {
        UnderlyingNames names = new UnderlyingNames();
        for (ComboLeg leg : m_legs) {
            MarketDataContract contract = AppContext.getInstance().getContracts().find(leg.getConid());
            if (contract != null) {
                MarketDataContract underlying = contract.getUnderlying();
                names.put(underlyingConid(contract), underlying != null ? underlying.getSymbol() : contract.getSymbol());
            }
        }
        return names;
    }

    private static int underlyingConid(MarketDataContract contract) {
        return contract.getUnderlyingConid() != 0 ? contract.getUnderlyingConid() : contract.getConid();
    }
}

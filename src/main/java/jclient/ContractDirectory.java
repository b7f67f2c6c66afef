package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import elrelin.SecDef;
import jfix.ConidExchangePair;
import jfix.InstrumentDetails;

/** The contracts the session knows, by contract id. It also makes contracts from definitions. */
public class ContractDirectory {
    private final Map<Integer, MarketDataContract> m_contracts = new ConcurrentHashMap<Integer, MarketDataContract>();
    private final AppContext m_context;

    public ContractDirectory(AppContext context) {
        m_context = context;
    }

    /** The contract with the id, or null when it is not known. */
    public MarketDataContract find(int conid) {
        return m_contracts.get(conid);
    }

    public MarketDataContract findContract(int conid) {
        return find(conid);
    }

    /** The contract with the id, or {@link MarketDataContract#EMPTY} when it is not known. */
    public MarketDataContract get(int conid) {
        MarketDataContract c = m_contracts.get(conid);
        return c != null ? c : MarketDataContract.EMPTY;
    }

    public MarketDataContract getContract(int conid) {
        return get(conid);
    }

    /**
     * The contract whose id, as text, or symbol is the key; a symbol names the contract that
     * trades under it, not an option or a combo on it. EMPTY when there is none.
     */
    public MarketDataContract lookup(String key) {
        if (key == null) {
            return MarketDataContract.EMPTY;
        }
        for (MarketDataContract c : m_contracts.values()) {
            InstrumentDetails type = c.getSecType();
            if (key.equals(String.valueOf(c.getConid()))
                    || key.equals(c.getSymbol()) && (type == null || !type.hasRight() && !type.isCombo())) {
                return c;
            }
        }
        return MarketDataContract.EMPTY;
    }

    /** The contract of the pair's id, or {@link MarketDataContract#EMPTY} when it is not known. */
    public MarketDataContract lookup(ConidExchangePair pair) {
        return get(pair.getConid());
    }

    /** Asks for the definition of the contract; the callback gets the resolved contract, or null. */
    public void lookup(MarketDataContract contract, jutils.ValueCallback<MarketDataContract> callback) {
        m_context.getServices().requestContract(contract.getConid(), contract.getExchange(), contract.getSymbol(), callback);
    }

    /** The contract of a definition that arrived; see {@link #create(SecDef)}. */
    public MarketDataContract resolve(SecDef secDef) {
        return create(secDef);
    }

    public List<MarketDataContract> getContracts() {
        return new ArrayList<MarketDataContract>(m_contracts.values());
    }

    public void add(MarketDataContract contract) {
        m_contracts.put(contract.getConid(), contract);
    }

    /** Forgets the contract with the id; it is made again from its next definition. */
    public MarketDataContract remove(int conid) {
        return m_contracts.remove(conid);
    }

    /** The contract of the definition: the known one, or a new one that is kept from now on. */
    public MarketDataContract create(SecDef secDef) {
        MarketDataContract known = m_contracts.get(secDef.getId());
        if (known != null) {
            known.complete(secDef);
            return known;
        }
        ContractSpec spec = new ContractSpec(m_context, secDef.getId(),
                secDef.getSecType() != null ? secDef.getSecType() : InstrumentDetails.DEFAULT);
        spec.setSymbol(secDef.getSymbol());
        spec.setLocalSymbol(secDef.getLocalSymbol());
        spec.setExchange(secDef.getExchange());
        spec.setCurrency(secDef.getCurrency());
        spec.setDescription(secDef.getName());
        MarketDataContract c = new MarketDataContract(spec, secDef.getId(), secDef);
        m_contracts.put(c.getConid(), c);
        return c;
    }
}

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
    private final Map<Integer, Contract2> m_contracts = new ConcurrentHashMap<Integer, Contract2>();
    private final AppContext m_context;

    public ContractDirectory(AppContext context) {
        m_context = context;
    }

    /** The contract with the id, or null when it is not known. */
    public Contract2 find(int conid) {
        return m_contracts.get(conid);
    }

    public Contract2 findContract(int conid) {
        return find(conid);
    }

    /** The contract with the id, or {@link Contract2#EMPTY} when it is not known. */
    public Contract2 get(int conid) {
        Contract2 c = m_contracts.get(conid);
        return c != null ? c : Contract2.EMPTY;
    }

    public Contract2 getContract(int conid) {
        return get(conid);
    }

    /**
     * The contract whose id, as text, or symbol is the key; a symbol names the contract that
     * trades under it, not an option or a combo on it. EMPTY when there is none.
     */
    public Contract2 lookup(String key) {
        if (key == null) {
            return Contract2.EMPTY;
        }
        for (Contract2 c : m_contracts.values()) {
            InstrumentDetails type = c.getSecType();
            if (key.equals(String.valueOf(c.getConid()))
                    || key.equals(c.getSymbol()) && (type == null || !type.hasRight() && !type.isCombo())) {
                return c;
            }
        }
        return Contract2.EMPTY;
    }

    /** The contract of the pair's id, or {@link Contract2#EMPTY} when it is not known. */
    public Contract2 lookup(ConidExchangePair pair) {
        return get(pair.getConid());
    }

    /** Asks for the definition of the contract; the callback gets the resolved contract, or null. */
    public void lookup(Contract2 contract, jutils.ValueCallback<Contract2> callback) {
        m_context.getServices().requestContract(contract.getConid(), contract.getExchange(), contract.getSymbol(), callback);
    }

    /** The contract of a definition that arrived; see {@link #create(SecDef)}. */
    public Contract2 resolve(SecDef secDef) {
        return create(secDef);
    }

    public List<Contract2> getContracts() {
        return new ArrayList<Contract2>(m_contracts.values());
    }

    public void add(Contract2 contract) {
        m_contracts.put(contract.getConid(), contract);
    }

    /** Forgets the contract with the id; it is made again from its next definition. */
    public Contract2 remove(int conid) {
        return m_contracts.remove(conid);
    }

    /** The contract of the definition: the known one, or a new one that is kept from now on. */
    public Contract2 create(SecDef secDef) {
        Contract2 known = m_contracts.get(secDef.getId());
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
        Contract2 c = new Contract2(spec, secDef.getId(), secDef);
        m_contracts.put(c.getConid(), c);
        return c;
    }
}

package elradex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ib.jolt.ref.contract.ContractID;

import jclient.MarketDataContract;

/**
 * A node of the tree of contracts of a risk analysis: a contract, or a placeholder that stands
 * for a contract known only by its id, with its parent and the nodes under it. The root holds
 * no contract and has no price.
 */
public class ContractNode {
    private final MarketDataContract m_contract;
    private final ContractID m_contractId;
    private final List<ContractNode> m_children = new ArrayList<ContractNode>();
    private ContractNode m_parent;
    private boolean m_noPrice;

    /** The root. */
    public ContractNode() {
        this(null, null);
    }

    public ContractNode(MarketDataContract contract) {
        this(contract, new ContractID(contract.getContractId().getConid()));
    }

    public ContractNode(ContractID contractId) {
        this(null, contractId);
    }

    private ContractNode(MarketDataContract contract, ContractID contractId) {
        m_contract = contract;
        m_contractId = contractId;
    }

    /** The contract, or null for the root and for placeholders. */
    public MarketDataContract getContract() {
        return m_contract;
    }

    public ContractID getContractId() {
        return m_contractId;
    }

    /** Sets whether the node has no price of its own, like the root. */
    public void isNoPrice(boolean noPrice) {
        m_noPrice = noPrice;
    }

    public boolean hasNoPrice() {
        return m_noPrice;
    }

    public synchronized void addChild(ContractNode child) {
        m_children.add(child);
    }

    public synchronized List<ContractNode> getChildren() {
        return Collections.unmodifiableList(new ArrayList<ContractNode>(m_children));
    }

    public ContractNode getParent() {
        return m_parent;
    }

    public void setParent(ContractNode parent) {
        m_parent = parent;
    }
}

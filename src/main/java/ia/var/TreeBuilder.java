package ia.var;

import com.ib.jolt.ref.contract.ContractID;

import elradex.ContractNode;

import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;

import app.dependency.DependencyContext;

/**
 * Builds the tree of the source's contracts under a root node: each contract gets one node, keyed
 * by its contract id, under the node that subclasses choose for it.
 */
public abstract class TreeBuilder {
    private final TreeSource source;
    private final Map<ContractID, ContractNode> nodes = new HashMap<>();
    protected ContractNode root;

    protected TreeBuilder(DependencyContext context, TreeSource source) {
        this.source = source;
    }

    /** The node of the contract, created and attached when missing; null for no contract. */
    protected abstract ContractNode getOrCreateNode(MarketDataContract contract);

    /** Adds a node for every contract of the source and returns the root. */
    public ContractNode build() {
        for (MarketDataContract contract : source.getContracts())
            getOrCreateNode(contract);
        return root;
    }

    public ContractNode getRoot() {
        return root;
    }

    protected Map<ContractID, ContractNode> getNodes() {
        return nodes;
    }
}

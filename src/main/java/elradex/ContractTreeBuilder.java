/*
 * Builds a tree of ContractNodes, keyed by conid, under a root that is marked as having no price.
 * getOrCreateNode returns the existing node for a contract's conid or creates one, first making
 * sure its parent exists. A combo parent is created through a recursive call. A synthetic or combo
 * contract with no parent goes under a placeholder node for its underlying conid, which sits
 * directly under the root. All other contracts hang under the root.
 */
package elradex;

import com.ib.jolt.ref.contract.ContractID;

import app.dependency.DependencyContext;
import ia.var.TreeBuilder;
import ia.var.TreeSource;

import jclient.MarketDataContract;

public class ContractTreeBuilder extends TreeBuilder
{
	
	public ContractTreeBuilder(DependencyContext ctx,TreeSource src)
	{
		super(ctx,src);
		
		root = new ContractNode();
		root.isNoPrice(true);
	}
	
	protected ContractNode getOrCreateNode(MarketDataContract contract)
	{
		if (contract == null) return null;

        // Nodes are looked up by a ContractID made from the conid alone, so two contracts with the
        // same conid share one node.
        ContractID contractid = new ContractID(contract.getContractId().getConid());
        MarketDataContract comboParent = contract.getParent();
      	ContractNode contractNode = getNodes().get(contractid);
    
        // An existing node is returned as it is; a later call never changes its parent.
        if (contractNode == null)
        {
        	contractNode = new ContractNode(contract);
        	
        	ContractNode parentContract = getRoot();
        	
            if ((comboParent == null) && (ia.jalvatra.ContractKinds.isSyntheticContract(contract) || ia.jalvatra.ContractKinds.isComboContract(contract)))
            {
               // Synthetic or combo contract without a parent: attach it under a node for its underlying.
               ContractID orderContractID = new ContractID(contract.getUnderlyingConid());

               parentContract = getOrCreateRootNode(orderContractID);

               getNodes().put(contractid, contractNode);
            }
            else
            {

               if (comboParent != null)
               {
                  // The recursion climbs the combo-parent chain: for a leg L with parent P, the
                  // node for P (and for P's own parent) is created before L is attached under P.
                  parentContract = getOrCreateNode(comboParent);
               }

               getNodes().put(contractid, contractNode);
            }
            
            

            parentContract.addChild(contractNode);

            contractNode.setParent(parentContract);
        }
        
        return contractNode;
	}

	private ContractNode getOrCreateRootNode(ContractID contractid)
	{
		ContractNode node = getNodes().get(contractid);
		
		if (node == null)
		{
            node = new ContractNode(contractid);
            
            ContractNode root = getRoot();
            
            getNodes().put(contractid, node);
            
            root.addChild(node);

            node.setParent(root);
        }
		
        return node;
	}
}

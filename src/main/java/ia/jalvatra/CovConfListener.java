/*
 * Logs failed cov/conf reads. When cov/conf data arrives for a contract, it logs that and asks the
 * node's updater to update that one contract id.
 */
package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.ContractListenerBase;

import java.util.Collections;

import jutils.ErrorLog;

class CovConfListener extends ContractListenerBase
{
	final SharpeNode node;

	private CovConfListener(SharpeNode nodeSharpe)
	{
		this.node = nodeSharpe;
	}

	@Override
	public void onReadFailed(ContractID id)
	{
		ErrorLog.logInfo("IA Warn! Failed to read cov/conf: " + id);
	}

	@Override
	public void onArrived(ContractID id)
	{
		ErrorLog.logInfo("IA: cov/conf arrived: " + id);
		// The id is wrapped in a one-element set because update takes a collection.
		SharpeNode.getUpdater(this.node).update(Collections.singleton(id));
	}

	CovConfListener(SharpeNode nodeSharpe, SharpeNodeSupport marker)
	{
		this(nodeSharpe);
	}
}

/*
 * Releases contracts from the risk metrics factory. Each contract the factory no longer holds as a
 * key is removed from the metrics cache and from every pending entry. The transporter is then told
 * that these metrics are no longer required.
 */
package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class StaleContractCleaner implements Runnable
{
	final Set contracts;
	final RiskMetricsFactory factory;

	StaleContractCleaner(RiskMetricsFactory factory, Set contractIds)
	{
		this.factory = factory;
		this.contracts = contractIds;
	}

	@Override
	public void run()
	{
		Set releasedContracts = new HashSet(this.contracts.size());
		Iterator i = this.contracts.iterator();

		while (i.hasNext())
		{
			ContractID con = (ContractID) i.next();
			// A contract the factory still holds as a key is kept and left out of the release.
			boolean resync = RiskMetricsFactory.containsKeyOf(factory, con);
			if (!resync ) {
				releasedContracts.add(con);
				RiskMetricsFactory.getMetricsCache(factory).remove(con);
			}
		}

		// drop released contracts from the entries still waiting for their underlying
		Iterator pendingiterator = RiskMetricsFactory.getPendingMap(factory).entrySet().iterator();
		while ( pendingiterator.hasNext() ) {
			HashMap pending = (HashMap) ((Map.Entry) pendingiterator.next()).getValue();
			Iterator keyIt = pending.keySet().iterator();
			while ( keyIt.hasNext() ) {
				if ( releasedContracts.contains((ContractID) keyIt.next()) ) {
					keyIt.remove();
				}
			}
			// A pending group emptied by this pass is removed, so no underlying keeps an empty
			// map.
			if ( pending.isEmpty() ) {
				pendingiterator.remove();
			}
		}

		// With nothing released, the transporter is not called.
		if ( releasedContracts.size() <= 0 ) {
			return;
		}
		ContractID [] connStr = (ContractID []) releasedContracts.toArray(new ContractID[releasedContracts.size()]);
		RiskMetricsFactory.getTransporter(factory).notRequiredRiskMetrics(connStr);
	}
}

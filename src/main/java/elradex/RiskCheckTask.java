package elradex;

import java.util.ArrayList;
import java.util.Collection;

import jutils.ErrorLog;

/**
 * Checks the risk of the legs of orders: the pending portfolio is readied and the legs are shown
 * in the risk window.
 */
class RiskCheckTask implements Runnable {
	private final PortfolioAnalysisController owner;
	private final Collection<LocationSource> legs;

	RiskCheckTask(PortfolioAnalysisController owner, Collection<LocationSource> legs) {
		this.owner = owner;
		this.legs = new ArrayList<LocationSource>(legs);
	}

	@Override
	public void run() {
		PortfolioAnalysisController.prepareCheckRisk(owner);
		for (LocationSource leg : legs) {
			owner.onLocationChanged(leg);
		}
		ErrorLog.info("CheckRisk: " + legs.size() + " legs");
		owner.showPortfolioLater(null);
	}
}

/*
 * Adapter that hands each string-keyed exposure-fee map to
 * RiskNavPortfolioAnalysis.applyExposureFees, together with the controller it was built for.
 */
package elradex;

import com.ib.jolt.util.Consumer;

import java.util.Map;

import jalvatra.api.RiskPortfolioDescriptors.ExposureFeeMap;

class ExposureFeeConsumer implements Consumer<Map<String, ExposureFeeMap>> {

	
	final RiskNavPortfolioAnalysis controller;
	ExposureFeeConsumer(RiskNavPortfolioAnalysis controller)
	{
		this.controller = controller;
	}
	@Override
	public void consume(Map<String, ExposureFeeMap> efmap)
	{
		RiskNavPortfolioAnalysis.applyExposureFees(controller, efmap);
	}
	
}

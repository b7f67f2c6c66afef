package feature.futtermstruct;

import trader.common.factory.Contract2;

/**
 * The futures term structure windows of the application, registered with the application
 * factory; open() shows a new one.
 */
public class FutureTermStructure implements Contract2 {
	/** Opens a new futures term structure window. */
	public FutTermFeature open() {
		FutTermFeature feature = new FutTermFeature(null);
		feature.getContractPanel().onTabableReady();
		return feature;
	}
}

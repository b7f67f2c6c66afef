package ixnorel.multichart;

/**
 * The MultiCharts entry of the trading menu.
 */
public final class MultiChart {

	private MultiChart() {
	}

	/** MultiCharts runs on Windows only, so the entry is offered there alone. */
	public static boolean isAvailable() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}
}

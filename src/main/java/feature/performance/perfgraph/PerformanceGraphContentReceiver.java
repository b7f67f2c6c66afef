/*
 * Callback through which PerformanceGraphPanel.setSpread hands its analyzer content to a main GUI
 * panel that implements this interface.
 */
package feature.performance.perfgraph;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

public interface PerformanceGraphContentReceiver {
	void acceptContent(SpreadAnalyzerDualExpiryContent content);
}

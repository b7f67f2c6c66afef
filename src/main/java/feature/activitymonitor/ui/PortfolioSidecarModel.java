package feature.activitymonitor.ui;

import feature.performance.PerformanceSidecarModel;
import feature.performance.portfolio.PerformanceMode;
import feature.performance.portfolio.PortfolioPerformance;

/**
 * The performance sidecar of a portfolio page: the performance and mode of the page that it was
 * made for.
 */
class PortfolioSidecarModel extends PerformanceSidecarModel {
	final PortfolioPanel panel;

	PortfolioSidecarModel(PortfolioPanel panel, PortfolioPerformance performance, PerformanceMode mode) {
		super(performance, mode);
		this.panel = panel;
	}
}

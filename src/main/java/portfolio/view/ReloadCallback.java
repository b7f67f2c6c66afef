/*
 * Async callback for partition data that schedules a view refresh on success and on error alike,
 * ignoring both the result and the exception.
 */
package portfolio.view;

import feature.partitions.PartitionData;

import jutils.async.AsyncCallback;

class ReloadCallback implements AsyncCallback<PartitionData> {
	final PortfolioViewPanel view;
	
	ReloadCallback(PortfolioViewPanel panel) {
		view = panel;
	}
	
    @Override public void onResult(PartitionData result) {
		view.scheduleRefresh();
	}
	
    @Override public void onError(Throwable e) {
		view.scheduleRefresh();
	}	
}

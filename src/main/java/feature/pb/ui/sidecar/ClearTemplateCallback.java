/*
 * Response listener that clears the panel's shown template on each response by passing null to
 * showTemplate.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import scanner.sidecar.ResponseListener;

class ClearTemplateCallback implements ResponseListener {
	ClearTemplateCallback(BacktestingToolPanel btSidecarPanel) {
		owner = btSidecarPanel;
	}

	final BacktestingToolPanel owner;

	@Override
	public void onResponse() {
		owner.showTemplate((BacktestingToolTemplate) null);
	}
}

/*
 * Carries the result of an IndexFetchTask's benchmark index request back onto its tile model's
 * schedule, as a refresh task on success or an error report on failure.
 */
package feature.backtesting.data;

import feature.benchmarker.index.BenchmarkerIndex;

import jutils.async.Callback;

class BenchmarkIndexListener implements Callback<BenchmarkerIndex> {

	final IndexFetchTask owner;

	BenchmarkIndexListener(IndexFetchTask owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onSuccess(BenchmarkerIndex result) {
		owner.model.schedule(new BenchmarkIndexRefreshTask(this, owner.model, result));
	}

	@Override
	public void onFailure(Throwable error) {
		owner.model.schedule(new ErrorReportTask(this, owner.model, error));
	}
}

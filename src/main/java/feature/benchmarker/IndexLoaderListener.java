package feature.benchmarker;

import feature.benchmarker.index.IndexEntry;

import java.util.List;

import jutils.ErrorLog;
import jutils.async.Callback;

/**
 * Hands the loaded benchmark indices to the model.
 */
class IndexLoaderListener implements Callback<List<IndexEntry>> {
    final BenchmarkerModel owner;

    IndexLoaderListener(BenchmarkerModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<IndexEntry> entries) {
        BenchmarkerModel.setIndex(owner, entries);
    }

    @Override
    public void onFailure(Throwable error) {
        ErrorLog.warn("Benchmarker: %s", error.getMessage());
    }
}

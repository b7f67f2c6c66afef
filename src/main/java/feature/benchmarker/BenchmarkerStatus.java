package feature.benchmarker;

/**
 * The progress display of a benchmarker model while its indices load; the model destroys it with
 * itself. A subclass shows the progress, this class shows nothing.
 */
public class BenchmarkerStatus implements IndexLoadProgress {

    public static final BenchmarkerStatus EMPTY = new BenchmarkerStatus();

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onLoadFinished() {
    }

    /** Stops showing progress. */
    public void destroy() {
        onLoadFinished();
    }
}

package feature.benchmarker;

/**
 * Shows how far the loading of the benchmark indices got.
 */
public interface IndexLoadProgress {

    /** Shows nothing. */
    IndexLoadProgress EMPTY = new IndexLoadProgress() {
        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onProgress(int percent) {
        }

        @Override
        public void onLoadFinished() {
        }
    };

    void onLoadStarted();

    void onProgress(int percent);

    void onLoadFinished();
}

package jutils;

/**
 * Told how a download ended.
 */
public interface DownloadOutcomeListener {

	/** Does nothing on any ending. */
	DownloadOutcomeListener DEFAULT = new DownloadOutcomeListener() {
		@Override
		public void finished() {
		}

		@Override
		public void cancelled() {
		}

		@Override
		public void failed(String message) {
		}
	};

	void finished();

	void cancelled();

	void failed(String message);
}

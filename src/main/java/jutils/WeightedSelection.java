package jutils;

/**
 * Told how a download ended.
 */
public interface WeightedSelection {

	/** Does nothing on any ending. */
	WeightedSelection DEFAULT = new WeightedSelection() {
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

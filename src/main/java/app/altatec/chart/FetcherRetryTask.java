package app.altatec.chart;

/** Timer task that makes the fetcher try its next request. */
class FetcherRetryTask implements Runnable {
    /**
     * The fetcher that is advanced on every timer tick.
     */
    final VolatilityFetcher owner;

        FetcherRetryTask(VolatilityFetcher volatilityFetcher) {
            owner = volatilityFetcher;
        }

        /**
     * {@inheritDoc}
     */
    @Override
        public void run() {
					// requestNext itself returns once the fetcher is destroyed and stops the timer
					// when the fallbacks run out.
					owner.requestNext();
				}
    }

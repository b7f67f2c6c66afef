package feature.volatilitylab.base;

/**
 * The panel a volatility lab model works for, as its views see it: the content they show and
 * what refreshes them.
 */
public interface Session {

	/** The content of the panel. */
	<T extends VolatilityLabContent> T getOrMakeContent();

	/** Refreshes the panel's model and views when run. */
	Runnable getRefresher();
}

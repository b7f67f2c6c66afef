package feature.rss;

import belvalio.NewswirePageContent;

import java.util.concurrent.TimeUnit;

import jclient.AppContext;

/**
 * Switches of the news windows, all off by default, and the loading of newswire page contents.
 */
public final class AppFlags {
	private static boolean enabled;
	private static boolean disabled;
	private static boolean deferred;

	private AppFlags() {
	}

	/** The news of all paid sources are searched together. */
	public static boolean isEnabled() {
		return enabled;
	}

	/** The news menu items are shown unchecked. */
	public static boolean isDisabled() {
		return disabled;
	}

	/** News pages are marked loaded only once their contracts resolved. */
	public static boolean isDeferred() {
		return deferred;
	}

	/**
	 * Tells the listener of the content after the delay; the fallback listener is told when the
	 * first one fails.
	 */
	public static void load(final NewswirePageContent content, final NewswireContentListener listener,
			final NewswireContentListener fallback, long delayMillis) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					listener.onContentCreated(content);
				} catch (RuntimeException e) {
					if (fallback == listener) {
						throw e;
					}
					fallback.onContentCreated(content);
				}
			}
		};
		if (delayMillis <= 0) {
			task.run();
		} else {
			AppContext.getInstance().getExecutors().getScheduler().schedule(task, delayMillis, TimeUnit.MILLISECONDS);
		}
	}
}

package feature.rss.reuters;

/**
 * Settings of the Reuters feeds.
 */
public final class ReutersHelper {
	/** Suppresses the log lines of failed feed reads; off by default. */
	private static boolean quiet;

	private ReutersHelper() {
	}

	public static boolean isQuiet() {
		return quiet;
	}
}

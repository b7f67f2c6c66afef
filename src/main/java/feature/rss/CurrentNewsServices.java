package feature.rss;

/**
 * Holds the news services that the current news views use.
 */
final class CurrentNewsServices {
	private static final CurrentNewsServices CURRENT = new CurrentNewsServices(new NewsServices(NewsTagServices.DEFAULT));

	private final NewsServices services;

	private CurrentNewsServices(NewsServices services) {
		this.services = services;
	}

	static CurrentNewsServices current() {
		return CURRENT;
	}

	NewsServices services() {
		return services;
	}
}

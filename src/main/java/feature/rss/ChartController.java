package feature.rss;

/**
 * Holds the news services that the current news views use.
 */
final class ChartController {
	private static final ChartController CURRENT = new ChartController(new NewsServices(RouteEntry.DEFAULT));

	private final NewsServices services;

	private ChartController(NewsServices services) {
		this.services = services;
	}

	static ChartController current() {
		return CURRENT;
	}

	NewsServices services() {
		return services;
	}
}

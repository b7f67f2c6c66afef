package trader.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The trader application's session-wide state that its helpers share: the news that arrived.
 */
final class TraderApp {
	private static final TraderApp INSTANCE = new TraderApp();

	private final List<RssNewsItem> newsModel = Collections.synchronizedList(new ArrayList<RssNewsItem>());

	private TraderApp() {
	}

	static TraderApp getInstance() {
		return INSTANCE;
	}

	/** The news items received in this session, oldest first. */
	List<RssNewsItem> getNewsModel() {
		return newsModel;
	}

	/** The format of news dates, as " yyyy-MM-dd HH:mm". */
	static DateFormat getDateFormat() {
		return new SimpleDateFormat(" yyyy-MM-dd HH:mm");
	}
}

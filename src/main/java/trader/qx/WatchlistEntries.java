package trader.qx;

import java.util.ArrayList;
import java.util.List;

import feature.watchlist.Watchlist;

import trader.tab.FramedPage;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabPage;

/**
 * Finds the open pages that show a watchlist.
 */
public final class WatchlistEntries {
	private WatchlistEntries() {
	}

	/** The pages, with their frames, whose content is the watchlist's. */
	public static List<FramedPage> forWatchlist(Watchlist watchlist) {
		List<FramedPage> entries = new ArrayList<>();
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			for (int i = 0; i < frame.getTabCount(); i++) {
				TabContent tab = frame.getTab(i);
				if (tab instanceof TabPage && ((TabPage) tab).getPageContent() == watchlist.getContent()) {
					entries.add(new FramedPage(frame, tab));
				}
			}
		}
		return entries;
	}
}

package feature.rss.tabable;

import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.SourceCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jclient.MarketDataContract;

import ji18n.Language;

/**
 * The window that shows the news of a set of contracts, from the sources of the given
 * capabilities.
 */
public class NewsTabableWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	private final NewsContractsSupplier.Mode mode;
	private final List<SourceCapability> capabilities;

	public NewsTabableWindow(Set<MarketDataContract> contracts, NewsContractsSupplier.Mode mode, SourceCapability[] capabilities) {
		super(Language.get("News"));
		this.mode = mode;
		this.capabilities = Arrays.asList(capabilities);
		List<String> names = new ArrayList<String>();
		for (MarketDataContract c : contracts) {
			names.add(c.getSymbol());
		}
		getContentPane().add(new JScrollPane(new JList<Object>(names.toArray())));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	@Override
	public String toString() {
		return "NewsTabableWindow " + mode + " " + capabilities;
	}
}

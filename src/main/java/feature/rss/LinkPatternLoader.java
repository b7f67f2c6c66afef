package feature.rss;

import belvalio.LinkPattern;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * Loads the link patterns of the news feeds from the resource linkpatterns.properties beside this
 * class (name=pattern); the callback gets them on the task queue.
 */
public final class LinkPatternLoader {
	private static final LinkPatternLoader INSTANCE = new LinkPatternLoader();

	private LinkPatternLoader() {
	}

	public static LinkPatternLoader getInstance() {
		return INSTANCE;
	}

	public void load(final LinkPatternCallback callback) {
		AppContext.getInstance().post(new Runnable() {
			@Override
			public void run() {
				callback.onLinkPatternsLoaded(read());
			}
		});
	}

	private LinkPattern[] read() {
		List<LinkPattern> links = new ArrayList<LinkPattern>();
		try (InputStream in = LinkPatternLoader.class.getResourceAsStream("linkpatterns.properties")) {
			if (in != null) {
				Properties p = new Properties();
				p.load(in);
				for (String name : p.stringPropertyNames()) {
					links.add(new LinkPattern(name, p.getProperty(name)));
				}
			}
		} catch (Exception e) {
			ErrorLog.error(e);
		}
		return links.toArray(new LinkPattern[0]);
	}
}
